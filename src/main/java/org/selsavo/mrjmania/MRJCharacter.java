package org.selsavo.mrjmania;

import org.jetbrains.annotations.NotNull;

public class MRJCharacter {
	/**
	 * This is a utility class. Instantiating it is not permitted
	 *
	 * @throws UnsupportedOperationException Always thrown.
	 */
	private MRJCharacter() {
		throw new UnsupportedOperationException();
	}

	/* SUPPRESSION_JDK_SPECIFIC - Part of Character.toString() */
	public static @NotNull String toString(final int codepoint) {
		// A supplementary code point yields two chars, and an invalid code point throws
		// IllegalArgumentException.
		return new String(new int[] { codepoint }, 0, 1);
	}
}
