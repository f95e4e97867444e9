/*
 * Plain get and set helpers for AtomicInteger and AtomicReference. Reads delegate to get, which is
 * a volatile read, and writes delegate to lazySet, an ordered store that other threads may observe
 * later.
 */
package org.selsavo.mrjmania;

import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicReference;

import org.jetbrains.annotations.Contract;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class MRJAtomics {
	/**
	 * This is a utility class. Instantiating it is not permitted
	 *
	 * @throws UnsupportedOperationException Always thrown.
	 */
	private MRJAtomics() {
		throw new UnsupportedOperationException();
	}

	@SuppressWarnings({"null", "unused"})
	@Contract(pure = true)
	public static int getPlain(final @NotNull AtomicInteger atomic) {
		return atomic.get();
	}

	@Contract(pure = true)
	public static <@Nullable V> V getPlain(final @NotNull AtomicReference<V> atomic) {
		return atomic.get();
	}

	@SuppressWarnings("null")
	@Contract(pure = false, mutates = "param1")
	public static void setPlain(final @NotNull AtomicInteger atomic, final int value) {
		// lazySet does not wait for the store to become visible, so a following read on another
		// thread may still see the old value.
		atomic.lazySet(value);
	}

	@Contract(pure = false, mutates = "param1")
	public static <@Nullable V> void setPlain(final @NotNull AtomicReference<V> atomic, V value) {
		atomic.lazySet(value);
	}
}
