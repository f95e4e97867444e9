/*
 * Compares ranges of two byte arrays. The equals method reduces to the ranged mismatch, and the
 * two-argument mismatch passes whole-array ranges into that same method. The ranged mismatch
 * checks the bounds first and then scans both ranges in step.
 */
package org.selsavo.mrjmania;

import org.jetbrains.annotations.Contract;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Range;

public class MRJArrays {
	/**
	 * This is a utility class. Instantiating it is not permitted
	 *
	 * @throws UnsupportedOperationException Always thrown.
	 */
	private MRJArrays() {
		// Throwing here also blocks instantiation through reflection, not just through ordinary
		// calls.
		throw new UnsupportedOperationException();
	}

	@Contract(pure = true)
	public static final boolean equals(final byte @NotNull[] a, final @Range(from = 0, to = Integer.MAX_VALUE) int aFromIndex,
										final @Range(from = 0, to = Integer.MAX_VALUE) int aToIndex,
										final byte @NotNull[] b, final @Range(from = 0, to = Integer.MAX_VALUE) int bFromIndex,
										final @Range(from = 0, to = Integer.MAX_VALUE) int bToIndex) {
		// A negative result means no differing position and equal lengths, so the ranges are
		// equal.
		return mismatch(a, aFromIndex, aToIndex, b, bFromIndex, bToIndex) < 0;
	}

	@Contract(pure = true)
	public static final @Range(from = -1, to = Integer.MAX_VALUE) int mismatch(final byte @NotNull[] a, final byte @NotNull[] b) {
		return mismatch(a, 0, a.length, b, 0, b.length);
	}

	@Contract(pure = true)
	public static final @Range(from = -1, to = Integer.MAX_VALUE) int mismatch(final byte @NotNull[] a, @Range(from = 0, to = Integer.MAX_VALUE) int aFromIndex, @Range(from = 0, to = Integer.MAX_VALUE) int aToIndex, final byte @NotNull[] b, @Range(from = 0, to = Integer.MAX_VALUE) int bFromIndex, @Range(from = 0, to = Integer.MAX_VALUE) int bToIndex) {
		// The lengths are computed before validation, and the checks below reject negative values.
		// Index bounds are checked first, so aFromIndex 5 with aToIndex 3 on a 4-byte array gives
		// IllegalArgumentException.
		final int aLength = aToIndex - aFromIndex;
		final int bLength = bToIndex - bFromIndex;

		if (aFromIndex < 0) {
			throw new ArrayIndexOutOfBoundsException("aFromIndex (" + aFromIndex + ") < 0");
		} else if (aToIndex > a.length) {
			throw new ArrayIndexOutOfBoundsException("aToIndex (" + aToIndex + ") > a.length (" + a.length + ")");
		} else if (bFromIndex < 0) {
			throw new ArrayIndexOutOfBoundsException("bFromIndex (" + bFromIndex + ") < 0");
		} else if (bToIndex > b.length) {
			throw new ArrayIndexOutOfBoundsException("bToIndex (" + bToIndex + ") > b.length (" + b.length + ")");
		} else if (aLength < 0) {
			throw new IllegalArgumentException("aFromIndex (" + aFromIndex + ") greater than aToIndex (" + aToIndex + ")");
		} else if (bLength < 0) {
			throw new IllegalArgumentException("bFromIndex (" + bFromIndex + ") greater than bToIndex (" + bToIndex + ")");
		}

		for (int i = 0, length = Math.min(aLength, bLength); i < length; i++) {
			// Post-increment moves both cursors together, so the returned i is an offset relative
			// to the range starts, not an absolute array index.
			if (a[aFromIndex++] != b[bFromIndex++]) { // SUPPRESSION_JDK_SPECIFIC - Part of java.util.Arrays
				return i;
			}
		}

		// Example: comparing [1,2,3] with [1,2] matches both shared bytes and returns 2, the
		// shorter length. [1,2] against [1,3] returns 1 inside the loop. Equal ranges return -1.
		return aLength != bLength ? Math.min(aLength, bLength) : -1;
	}
}
