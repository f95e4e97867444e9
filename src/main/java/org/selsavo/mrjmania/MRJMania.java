package org.selsavo.mrjmania;

import org.jetbrains.annotations.Range;

public final class MRJMania {
	/**
	 * This is a utility class. Instantiating it is not permitted
	 *
	 * @throws UnsupportedOperationException Always thrown.
	 */
	private MRJMania() {
		throw new UnsupportedOperationException();
	}

	public static final @Range(from = 8, to = Integer.MAX_VALUE) int getMRJVersion() {
		// This build reports 8, which is the lower bound allowed by the range annotation.
		return 8;
	}
}
