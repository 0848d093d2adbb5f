/*
 * Static string helpers: an empty check, an MD5 hex digest and UTF-8 URL decoding. The last two
 * return an empty string when the algorithm or the charset is unavailable.
 */
package ads;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

final class TextUtil {

    static final boolean isNotEmpty(final CharSequence cs) {
        // Both null and zero-length input count as empty.
        return cs != null && cs.length() > 0;
    }

    static final String md5(final String string) {
        try {
            final MessageDigest instance = MessageDigest.getInstance("MD5");
            // The bytes come from the platform default charset, so the digest depends on that
            // charset for non-ASCII text.
            instance.update(string.getBytes());

            final byte[] digest = instance.digest();
            final StringBuffer sb = new StringBuffer(digest.length * 2);

            for (int i = 0; i < digest.length; i++) {
                // Masking with 0xff turns a negative byte into 0 to 255; for example, byte -1
                // becomes 255, written "ff".
                int b = digest[i] & 0xff;

                // Bytes below 16 get a leading zero so each byte takes two hex digits, e.g. 10
                // becomes "0a", giving 32 characters for the 16-byte digest.
                if (b < 16) {
                    sb.append("0");
                }

                sb.append(Integer.toHexString(b));
            }
            return sb.toString();

        } catch (NoSuchAlgorithmException e) {
            return "";
        }
    }

    static final String urlDecode(final String url) {
        try {
            return URLDecoder.decode(url, "utf-8");
        } catch (UnsupportedEncodingException e) {
            return "";
        }
    }
}
