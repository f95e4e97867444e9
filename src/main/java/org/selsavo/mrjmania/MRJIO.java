/*
 * Stream helpers. readAllBytes gathers an InputStream into memory by running transferTo into a
 * ByteArrayOutputStream. transferTo copies through a 4096-byte buffer until read returns -1.
 * readNBytes fills a slice of the caller's array until the slice is full or the stream ends.
 */
package org.selsavo.mrjmania;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import org.jetbrains.annotations.CheckReturnValue;
import org.jetbrains.annotations.Contract;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Range;

public class MRJIO {
	/**
	 * This is a utility class. Instantiating it is not permitted
	 *
	 * @throws UnsupportedOperationException Always thrown.
	 */
	private MRJIO() {
		throw new UnsupportedOperationException();
	}

	/* SUPPRESSION_JDK_SPECIFIC - Part of InputStream#readAllBytes */
	public static final byte @NotNull[] readAllBytes(@NotNull InputStream in) throws IOException {
		ByteArrayOutputStream baos = new ByteArrayOutputStream();
		transferTo(in, baos);
		return baos.toByteArray();
	}

	/* SUPPRESSION_JDK_SPECIFIC - Part of InputStream#readNBytes */
	@CheckReturnValue
	@Contract(pure = false, mutates = "param1, param2")
	public static final @Range(from = 0, to = Integer.MAX_VALUE) int readNBytes(@NotNull InputStream is, final byte @NotNull[] buffer, @Range(from = 0, to = Integer.MAX_VALUE) int off, @Range(from = 0, to = Integer.MAX_VALUE) int len) throws IOException {
		if (off < 0) {
			throw new ArrayIndexOutOfBoundsException("off < 0");
		} else if (len < 0) {
			throw new ArrayIndexOutOfBoundsException("len < 0");
		} else if (buffer.length < (off + len)) {
			throw new ArrayIndexOutOfBoundsException("buffer.length < (off + len)");
		} else if (len == 0) {
			return 0;
		}

		int writeOffset = off;
		int read = is.read(buffer, writeOffset, len);
		// The loop ends when the requested count is used up or read returns -1 at end of stream.
		while (len != 0 && read >= 0) {
			writeOffset += read;
			len -= read;

			read = is.read(buffer, writeOffset, len);
		}

		// Example: with off 2 and len 5, reads of 3 then 2 move writeOffset to 5 and then 7,
		// returning 5. If the stream ends after 3 bytes, the result 3 is less than len.
		return writeOffset - off;
	}

	/* SUPPRESSION_JDK_SPECIFIC - Part of InputStream#transferTo */
	public static final long transferTo(@NotNull InputStream in, @NotNull OutputStream out) throws IOException {
		byte[] buffer = new byte[0x1000];
		long transferred = 0;
		int len = in.read(buffer);
		while (len >= 0) {
			// Only len bytes are written, because read may fill part of the buffer.
			out.write(buffer, 0, len);
			// A long total keeps the count correct past Integer.MAX_VALUE bytes.
			transferred += len;
			len = in.read(buffer);
		}

		return transferred;
	}
}
