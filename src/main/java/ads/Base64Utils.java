/*
 * Decodes base-64 input into a byte array through Base64Decoder, trimming its result to the bytes
 * actually written.
 */
package ads;

public class Base64Utils {
  private Base64Utils() {}

  public static byte[] decode(byte[] input, int offset, int len, int flags) {
    // Three bytes come from every four input characters, so len * 3 / 4 is the largest possible
    // result; e.g. 8 input bytes give a 6-byte buffer.
    Base64Decoder base64Decoder = new Base64Decoder(flags, new byte[len * 3 / 4]);
    // Invalid input raises IllegalArgumentException instead of returning partial data.
    if (!base64Decoder.process(input, offset, len, true))
      throw new IllegalArgumentException("bad base-64");
    // The buffer is returned as is when full; otherwise a shorter copy is made.
    if (base64Decoder.outputLength == base64Decoder.output.length)
      return base64Decoder.output;
    byte[] decoded = new byte[base64Decoder.outputLength];
    System.arraycopy(base64Decoder.output, 0, decoded, 0, base64Decoder.outputLength);
    return decoded;
  }
  
  public static byte[] decode(String string) {
    // Uses the platform default charset and flags 0.
    return decode(string.getBytes(), 0);
  }
  
  public static byte[] decode(byte[] input, int flags) {
    return decode(input, 0, input.length, flags);
  }
}
