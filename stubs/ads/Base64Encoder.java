// Stand-in for the token builder's Base64 encoder: returns an empty string.
package ads;

public final class Base64Encoder {
    public static String encode(byte[] data, boolean flag) {
        return "";
    }
}
