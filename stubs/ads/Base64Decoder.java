// Stand-in for a Base64 decoder: holds its output buffer, decodes nothing.
package ads;

public class Base64Decoder extends Base64Coder {
  public Base64Decoder(int flags, byte[] output) {
    this.output = output;
  }

  public boolean process(byte[] input, int offset, int len, boolean finish) {
    return true;
  }
}
