/*
 * Checks the stream helpers against in-memory streams; shortReads caps every read at three bytes,
 * so readNBytes has to loop over partial reads to fill its range.
 */
package org.selsavo.mrjmania;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;

import org.jetbrains.annotations.NotNull;
import org.junit.jupiter.api.Test;

public class MRJIOTest {
	/**
	 * The bytes 0, 1, 2 and on, wrapping, for the given length.
	 */
	private static byte @NotNull[] data(final int length) {
		final byte[] data = new byte[length];
		for (int i = 0; i < length; i++) {
			// The cast keeps the low eight bits, so index 256 gives 0 again and 200 gives -56.
			data[i] = (byte) i;
		}
		return data;
	}

	/**
	 * A stream that returns at most three bytes a read.
	 */
	private static @NotNull InputStream shortReads(final byte @NotNull[] data) {
		return new FilterInputStream(new ByteArrayInputStream(data)) {
			@Override
			public int read(final byte @NotNull[] b, final int off, final int len) throws IOException {
				// Passing at most three on to the wrapped stream forces short reads without
				// changing the bytes.
				return super.read(b, off, Math.min(len, 3));
			}
		};
	}

	@Test
	public void testReadAllBytesAndTransferTo() throws IOException {
		final byte[] data = data(10000);
		assertArrayEquals(data, MRJIO.readAllBytes(new ByteArrayInputStream(data)));

		final ByteArrayOutputStream out = new ByteArrayOutputStream();
		assertEquals(10000, MRJIO.transferTo(new ByteArrayInputStream(data), out));
		assertArrayEquals(data, out.toByteArray());
	}

	@Test
	public void testReadNBytes() throws IOException {
		final InputStream in = shortReads(data(10));
		final byte[] buffer = new byte[12];
		// Eight bytes arrive in reads of 3, 3 and 2 and land at indexes 2 to 9; indexes 0, 1, 10
		// and 11 stay zero.
		assertEquals(8, MRJIO.readNBytes(in, buffer, 2, 8));
		assertArrayEquals(new byte[] { 0, 0, 0, 1, 2, 3, 4, 5, 6, 7, 0, 0 }, buffer);
		assertEquals(0, MRJIO.readNBytes(in, buffer, 0, 0));
		// Only bytes 8 and 9 remain, so the call stops at end of stream with 2 rather than 5.
		assertEquals(2, MRJIO.readNBytes(in, buffer, 0, 5));
	}

	@Test
	public void testReadNBytesBounds() throws IOException {
		final byte[] buffer = new byte[4];
		assertThrows(IndexOutOfBoundsException.class, () -> MRJIO.readNBytes(shortReads(data(4)), buffer, -1, 2));
		assertThrows(IndexOutOfBoundsException.class, () -> MRJIO.readNBytes(shortReads(data(4)), buffer, 0, -1));
		// Offset 1 plus length 4 reaches 5, past the four-byte buffer, whereas 1 plus 3 ends
		// exactly at its end and reads 3.
		assertThrows(IndexOutOfBoundsException.class, () -> MRJIO.readNBytes(shortReads(data(4)), buffer, 1, 4));
		assertEquals(3, MRJIO.readNBytes(shortReads(data(4)), buffer, 1, 3));
	}
}
