/*
 * Decodes Base64 input into bytes. Each public entry point ends in the ranged decode, which runs
 * Base64Decoder2 over a worst-case buffer and then trims that buffer to the bytes the decoder
 * actually wrote.
 */
package ads;

/**
 * Utilities for decoding the Base64 representation of
 * binary data.
 */
public class Base64 {
    private Base64() { }

    public static byte[] decode(byte[] input, int flags) {
        return decode(input, 0, input.length, flags);
    }

    public static byte[] decode(byte[] input, int offset, int len, int flags) {
        // The buffer allows three output bytes for every four input bytes; for example, len 8
        // gives a 6-byte buffer.
        Base64Decoder2 decoder = new Base64Decoder2(flags, new byte[len*3/4]);
        if(!decoder.process(input, offset, len, true))
            throw new IllegalArgumentException("bad base-64");

        byte[] buf;
        if (decoder.outputLength == decoder.output.length) {
            buf = decoder.output;
        } else {
            buf = new byte[decoder.outputLength];
            System.arraycopy(decoder.output, 0, buf, 0, decoder.outputLength);
        }

        return buf;
    }

    public static byte[] decodeString(String string, int flags) {
        // getBytes() uses the platform default charset.
        return decode(string.getBytes(), flags);
    }
}
