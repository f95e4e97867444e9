/*
 * Loads MRJMania again through a named loader over its own code location and checks the loader's
 * name, then the null results for loaders that have none.
 */
package org.selsavo.mrjmania;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotSame;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;

import java.io.IOException;
import java.net.URL;

import org.junit.jupiter.api.Test;

public class MRJURLClassLoaderTest {
	@Test
	public void testLoadsWithName() throws ClassNotFoundException, IOException {
		final URL code = MRJMania.class.getProtectionDomain().getCodeSource().getLocation();
		// getPlatformClassLoader returns null here, so the parent is the bootstrap loader and the
		// class is defined anew rather than found through the application loader.
		try (MRJURLClassLoader loader = new MRJURLClassLoader("plugins", new URL[] { code }, MRJURLClassLoader.getPlatformClassLoader())) {
			final Class<?> loaded = loader.loadClass(MRJMania.class.getName());
			assertNotSame(MRJMania.class, loaded);
			assertSame(loader, loaded.getClassLoader());
			assertEquals("plugins", MRJURLClassLoader.getClassloaderName(loaded.getClassLoader()));
		}
		assertNull(MRJURLClassLoader.getPlatformClassLoader());
		assertNull(MRJURLClassLoader.getClassloaderName(MRJMania.class.getClassLoader()));
		assertNull(MRJURLClassLoader.getClassloaderName(null));
	}
}
