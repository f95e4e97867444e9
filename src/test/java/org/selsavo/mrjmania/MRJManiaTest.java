/*
 * Checks the version the layer reports, that the built classes form a working named module, and
 * one short case each for the atomics, character and executor helpers. The module test resolves
 * the module in a fresh layer whose loader has the bootstrap loader as parent, so nothing comes
 * from the test's own class path.
 */
package org.selsavo.mrjmania;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertThrows;

import java.io.DataInputStream;
import java.io.InputStream;
import java.lang.module.Configuration;
import java.lang.module.ModuleFinder;
import java.lang.module.ModuleReader;
import java.lang.module.ModuleReference;
import java.nio.file.Path;
import java.util.Set;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.ForkJoinPool;
import java.util.concurrent.ForkJoinWorkerThread;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicReference;

import org.jetbrains.annotations.NotNull;
import org.junit.jupiter.api.Test;

/**
 * The layer's version, the module itself and the helpers with a single short case each.
 */
public class MRJManiaTest {
	@Test
	public void testVersion() {
		assertEquals(8, MRJMania.getMRJVersion());
	}

	/**
	 * The compiled classes, alone in a new layer without the annotations, resolve as the named
	 * module and run; the classes are for Java 8 and the module descriptor for Java 9.
	 */
	@Test
	public void testModuleWithoutAnnotations() throws Exception {
		// The code source of MRJMania is the build output, and the finder treats that location as
		// a module.
		final ModuleFinder finder = ModuleFinder.of(Path.of(MRJMania.class.getProtectionDomain().getCodeSource().getLocation().toURI()));
		final ModuleLayer boot = ModuleLayer.boot();
		// The annotations module is absent from the boot layer, so the resolution below succeeds
		// only if the module does not need it at run time.
		assertFalse(boot.findModule("org.jetbrains.annotations").isPresent());
		final Configuration configuration = boot.configuration().resolve(finder, ModuleFinder.of(), Set.of("org.selsavo.mrjmania"));
		// A null parent loader makes the bootstrap loader the parent, so MRJMania must come from
		// the new layer's own loader.
		final ModuleLayer layer = boot.defineModulesWithOneLoader(configuration, null);
		final Class<?> mania = layer.findLoader("org.selsavo.mrjmania").loadClass(MRJMania.class.getName());
		assertEquals("org.selsavo.mrjmania", mania.getModule().getName());
		assertEquals(8, mania.getMethod("getMRJVersion").invoke(null));

		final ModuleReference reference = finder.find("org.selsavo.mrjmania").orElseThrow();
		try (ModuleReader reader = reference.open()) {
			// Class-file major version 53 is Java 9 and 52 is Java 8.
			assertEquals(53, majorVersion(reader, "module-info.class"));
			assertEquals(52, majorVersion(reader, "org/selsavo/mrjmania/MRJMania.class"));
		}
	}

	private static int majorVersion(final @NotNull ModuleReader reader, final @NotNull String name) throws Exception {
		try (InputStream in = reader.open(name).orElseThrow()) {
			final DataInputStream data = new DataInputStream(in);
			// Skips the four-byte magic number and the two-byte minor version; the next unsigned
			// short is the major version.
			data.skipBytes(6);
			return data.readUnsignedShort();
		}
	}

	@Test
	public void testAtomicsPlainAccess() {
		final AtomicInteger integer = new AtomicInteger();
		MRJAtomics.setPlain(integer, 42);
		assertEquals(42, MRJAtomics.getPlain(integer));

		final AtomicReference<String> reference = new AtomicReference<>("old");
		MRJAtomics.setPlain(reference, null);
		assertNull(MRJAtomics.getPlain(reference));
	}

	@Test
	public void testCharacterToString() {
		assertEquals("\uD83D\uDE00", MRJCharacter.toString(0x1F600));
		// 0x110000 is one past the highest code point, 0x10FFFF.
		assertThrows(IllegalArgumentException.class, () -> MRJCharacter.toString(0x110000));
	}

	@Test
	public void testVirtualExecutorRunsOnCommonPool() throws Exception {
		assertFalse(MRJExecutors.supportsVirtualExecutors());
		assertEquals("ForkJoinPool.commonPool", MRJExecutors.getVirtualExecutorType());

		final CompletableFuture<Thread> ran = new CompletableFuture<>();
		MRJExecutors.getVirtualExecutor().execute(() -> ran.complete(Thread.currentThread()));
		// The task's thread must be a worker of the common pool, or the cast fails; the ten-second
		// wait keeps a lost task from hanging the test.
		assertSame(ForkJoinPool.commonPool(), ((ForkJoinWorkerThread) ran.get(10, TimeUnit.SECONDS)).getPool());
	}
}
