// Stand-in for the token builder's field encoder: writes nothing.
package ads;

import java.io.ByteArrayOutputStream;
import java.io.IOException;

public class StreamEncoder {
    public static StreamEncoder wrap(ByteArrayOutputStream out) {
        return new StreamEncoder();
    }

    public void writeLong(int field, long value) throws IOException {
    }

    public void writeString(int field, String value) throws IOException {
    }

    public void finish() throws IOException {
    }
}
