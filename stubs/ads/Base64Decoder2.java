// Stand-in for a Base64 decoder: holds its output buffer, decodes nothing.
package ads;

class Base64Decoder2 extends Base64Result {
    Base64Decoder2(int flags, byte[] output) {
        this.output = output;
    }

    boolean process(byte[] input, int offset, int len, boolean finish) {
        return true;
    }
}
