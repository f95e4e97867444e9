/*
 * A URLClassLoader that carries a fixed name and is registered as parallel capable. The static
 * helpers return a name only for loaders of this type and give no platform loader.
 */
package org.selsavo.mrjmania;

import java.net.URL;
import java.net.URLClassLoader;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class MRJURLClassLoader extends URLClassLoader {
	static {
		// Registration runs in the static initializer, so every instance created afterwards loads
		// classes in parallel.
		ClassLoader.registerAsParallelCapable();
	}

	@Nullable
	public static final String getClassloaderName(ClassLoader loader) {
		// Loaders of any other type give null, even when they have a name.
		if (loader instanceof MRJURLClassLoader) {
			return ((MRJURLClassLoader)loader).getName();
		} else {
			return null;
		}
	}

	@Nullable
	public static final ClassLoader getPlatformClassLoader() {
		// Returns null unconditionally.
		return null;
	}

	@NotNull
	private final String name;

	@SuppressWarnings("null")
	public MRJURLClassLoader(@NotNull String name, final URL @NotNull [] urls, @Nullable ClassLoader parent) {
		super(urls, parent);
		this.name = name;
	}

	@NotNull
	public String getName() {
		return this.name;
	}
}
