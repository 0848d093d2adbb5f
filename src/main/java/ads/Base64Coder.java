/*
 * Base for coders that fill output and record how many bytes were written.
 */
package ads;

public abstract class Base64Coder {
	public byte[] output;
	public int outputLength;
}
