// Stand-in for the token builder's field encoder: holds its stream, writes nothing.
package ads;

import java.io.ByteArrayOutputStream;
import java.io.IOException;

public class StreamEncoder {
    private final ByteArrayOutputStream out;

    private StreamEncoder(ByteArrayOutputStream out) {
        this.out = out;
    }

    public static StreamEncoder wrap(ByteArrayOutputStream out) {
        return new StreamEncoder(out);
    }

    public void writeLong(int field, long value) throws IOException {
    }

    public void writeString(int field, String value) throws IOException {
    }

    public void finish() throws IOException {
    }
}
