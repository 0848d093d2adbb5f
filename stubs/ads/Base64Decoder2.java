// Stand-in for a Base64 decoder: holds its output buffer, decodes nothing.
package ads;

class Base64Decoder2 extends Base64Result {
    private final int flags;

    Base64Decoder2(int flags, byte[] output) {
        this.flags = flags;
        this.output = output;
    }

    boolean process(byte[] input, int offset, int len, boolean finish) {
        return true;
    }
}
