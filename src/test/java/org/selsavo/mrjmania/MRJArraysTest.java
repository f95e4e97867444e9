/*
 * Checks the range forms of mismatch and equals against two five-byte arrays that agree only at
 * indexes 1, 2 and 4.
 */
package org.selsavo.mrjmania;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.jetbrains.annotations.NotNull;
import org.junit.jupiter.api.Test;

public class MRJArraysTest {
	private static final byte @NotNull[] A = { 1, 2, 3, 4, 5 };
	private static final byte @NotNull[] B = { 9, 2, 3, 7, 5 };

	@Test
	public void testFirstDifferingIndex() {
		assertEquals(1, MRJArrays.mismatch(new byte[] { 1, 2, 3 }, new byte[] { 1, 4, 3 }));
		// The ranges are {2,3,4,5} and {2,3,7,5}, so the result is 2, counted from each range's
		// start rather than the array index 3.
		assertEquals(2, MRJArrays.mismatch(A, 1, 5, B, 1, 5));
		assertFalse(MRJArrays.equals(A, 1, 5, B, 1, 5));
	}

	@Test
	public void testPrefixIdenticalAndEmpty() {
		// {2,3} is a proper prefix of {2,3,7}, so the mismatch is the shorter length, 2.
		assertEquals(2, MRJArrays.mismatch(A, 1, 3, B, 1, 4));
		assertEquals(-1, MRJArrays.mismatch(A, 1, 3, B, 1, 3));
		// Empty ranges are equal, and a from index equal to the array length still counts as in
		// bounds.
		assertTrue(MRJArrays.equals(A, 2, 2, B, 5, 5));
	}

	@Test
	public void testBounds() {
		assertThrows(ArrayIndexOutOfBoundsException.class, () -> MRJArrays.mismatch(A, -1, 2, B, 0, 2));
		assertThrows(ArrayIndexOutOfBoundsException.class, () -> MRJArrays.mismatch(A, 0, 6, B, 0, 2));
		assertThrows(ArrayIndexOutOfBoundsException.class, () -> MRJArrays.mismatch(A, 0, 2, B, -1, 2));
		assertThrows(ArrayIndexOutOfBoundsException.class, () -> MRJArrays.mismatch(A, 0, 2, B, 0, 6));
		// A from index past the to index is an IllegalArgumentException, not an out-of-bounds one.
		assertThrows(IllegalArgumentException.class, () -> MRJArrays.equals(A, 3, 2, B, 0, 2));
		assertThrows(IllegalArgumentException.class, () -> MRJArrays.equals(A, 0, 2, B, 3, 2));
	}
}
