/*
 * Exercises the version query, a byte-array mismatch, code-point-to-String conversion and
 * whole-stream reading, then prints the name of the module the library class was loaded from.
 */
import java.io.ByteArrayInputStream;
import java.io.IOException;

import org.selsavo.mrjmania.MRJArrays;
import org.selsavo.mrjmania.MRJCharacter;
import org.selsavo.mrjmania.MRJIO;
import org.selsavo.mrjmania.MRJMania;

/**
 * Calls a few of the helpers on input of its own and prints what they return.
 */
public class Example {
	public static void main(final String[] args) throws IOException {
		System.out.println("MRJ version: " + MRJMania.getMRJVersion());
		System.out.println("mismatch of {1,2,3} and {1,2,4}: " + MRJArrays.mismatch(new byte[] { 1, 2, 3 }, new byte[] { 1, 2, 4 }));
		// U+1F600 lies above U+FFFF, so the String holds a surrogate pair and the printed length
		// is 2.
		System.out.println("U+1F600 as String: " + MRJCharacter.toString(0x1F600).length() + " chars");
		final byte[] read = MRJIO.readAllBytes(new ByteArrayInputStream("hello, module".getBytes("UTF-8")));
		System.out.println("readAllBytes: " + new String(read, "UTF-8"));
		System.out.println("loaded from module: " + MRJMania.class.getModule().getName());
	}
}
