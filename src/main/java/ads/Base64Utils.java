package ads;

public class Base64Utils {
  private Base64Utils() {}

  public static byte[] decode(byte[] paramArrayOfbyte, int paramInt1, int paramInt2, int paramInt3) {
    // Three output bytes per four input characters is the largest result possible, so this buffer
    // is never too small.
    Base64Decoder base64Decoder = new Base64Decoder(paramInt3, new byte[paramInt2 * 3 / 4]);
    if (!base64Decoder.process(paramArrayOfbyte, paramInt1, paramInt2, true))
      throw new IllegalArgumentException("bad base-64");
    // The buffer is returned as is when full, and otherwise copied down to the bytes decoded,
    // since padding and skipped characters yield fewer.
    if (base64Decoder.outputLength == base64Decoder.output.length)
      return base64Decoder.output;
    paramArrayOfbyte = new byte[base64Decoder.outputLength];
    System.arraycopy(base64Decoder.output, 0, paramArrayOfbyte, 0, base64Decoder.outputLength);
    return paramArrayOfbyte;
  }
  
  public static byte[] decode(String paramString) {
    // getBytes uses the platform default charset.
    return decode(paramString.getBytes(), 0);
  }
  
  public static byte[] decode(byte[] paramArrayOfbyte, int paramInt) {
    return decode(paramArrayOfbyte, 0, paramArrayOfbyte.length, paramInt);
  }
}
