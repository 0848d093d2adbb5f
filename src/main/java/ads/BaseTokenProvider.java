/*
 * Builds a token string from data that a subclass writes through writeLong and writeString during
 * initDefault or initWithSalt. The collected bytes are framed to 240 bytes, prefixed with their
 * MD5 digest, run through PayloadMixer, optionally keyed with the salt, and Base64-encoded. Empty
 * output and caught exceptions become short fixed numeric strings. The class also keeps the latest
 * touch in lastEvent and the screen metrics in displayMetrics for subclasses.
 */
package ads;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.MotionEvent;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.nio.ByteBuffer;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;

public abstract class BaseTokenProvider implements TokenProvider {
    /**
     * Null until resetBuffer runs, so writeLong and writeString need a token request in progress.
     */
    private StreamEncoder encoder = null;
    private ByteArrayOutputStream buffer = null;
    protected MotionEvent lastEvent = null;
    protected DisplayMetrics displayMetrics = null;

    protected BaseTokenProvider(Context context) {
        try {
            displayMetrics = context.getResources().getDisplayMetrics();
        } catch (UnsupportedOperationException ex) {
            // With density 1, recordTouch keeps the raw coordinates.
            displayMetrics = new DisplayMetrics();
            displayMetrics.density = 1f;
        }
    }

    private String computeToken(Context context, String salt,
            boolean hasSalt) {
        String payload;

        try {
            // Runs before the init call so the subclass writes into a fresh buffer, not bytes from
            // an earlier token.
            resetBuffer();
            if (hasSalt) {
                initWithSalt(context);
            } else {
                initDefault(context);
            }
            byte[] bytes = takeBytes();
            // A subclass that writes nothing yields "5" instead of a hash of empty data.
            if (bytes.length == 0) {
                payload = Integer.toString(5);
            } else {
                payload = hashToken(bytes, salt);
            }
        } catch (NoSuchAlgorithmException | UnsupportedEncodingException ex) {
            payload = Integer.toString(7);
        } catch (IOException ex) {
            payload = Integer.toString(3);
        }
        return payload;
    }

    private void resetBuffer() {
        buffer = new ByteArrayOutputStream();
        encoder = StreamEncoder.wrap(buffer);
    }

    private byte[] takeBytes() throws IOException {
        encoder.finish();
        return buffer.toByteArray();
    }

    String hashToken(byte[] jsonBytes, String secretSalt) throws IOException,
        NoSuchAlgorithmException {
        // Check packet length
        if (jsonBytes.length > 239) {
            // Oversized data is dropped and replaced by the encoding of one long field.
            resetBuffer();
            writeLong(20, 1);
            jsonBytes = takeBytes();
        }
        byte[] binaryMsg;
        // The frame holds one length byte, the data, and random filler up to 240 bytes; for
        // example, 100 data bytes get 139 filler bytes, since 1 + 100 + 139 = 240.
        if (jsonBytes.length < 239) {
            byte[] noise = new byte[239 - jsonBytes.length];
            new SecureRandom().nextBytes(noise);
            binaryMsg = ByteBuffer.allocate(240).put((byte) jsonBytes.length).
                    put(jsonBytes).put(noise).array();
        } else {
            binaryMsg = ByteBuffer.allocate(240).put((byte) jsonBytes.length)
                    .put(jsonBytes).array();
        }

        MessageDigest md5 = MessageDigest.getInstance("MD5");
        md5.update(binaryMsg);
        byte[] digest = md5.digest();
        // The 16-byte digest plus the 240-byte frame fill exactly 256 bytes.
        byte[] payloadBuffer = ByteBuffer.allocate(256).put(digest).
                put(binaryMsg).array();
        final byte[] mixedPayload = new byte[256];
        PayloadMixer mixer = new PayloadMixer();
        mixer.mix(payloadBuffer, mixedPayload);
        // Cipher the mixed payload with the salt as key
        if (secretSalt != null && secretSalt.length() > 0) {
            mixKey(secretSalt, mixedPayload);
        }
        // getToken passes a null salt, so its tokens skip the keying step.
        return Base64Encoder.encode(mixedPayload, false);
    }

    /**
     * Recycles the previous event, then stores a synthetic ACTION_UP scaled by density; for
     * example, (10, 20) at density 2 becomes (20, 40).
     */
    public void recordTouch(int x, int y, int eventTime) {
        if (lastEvent != null) {
            lastEvent.recycle();
        }
        lastEvent = MotionEvent.obtain(0, eventTime, MotionEvent.ACTION_UP,
                x * displayMetrics.density, y * displayMetrics.density, 0, 0,
                0, 0, 0, 0, 0);
    }

    protected void writeLong(int field, long value) throws IOException {
        encoder.writeLong(field, value);
    }

    protected void writeString(int field, String value) throws IOException {
        encoder.writeString(field, value);
    }

    /**
     * Only ACTION_UP events are kept, and a copy is stored rather than the passed event.
     */
    public void recordEvent(MotionEvent motionEvent) {
        if (motionEvent.getAction() == MotionEvent.ACTION_UP) {
            if (lastEvent != null) {
                lastEvent.recycle();
            }
            lastEvent = MotionEvent.obtain(motionEvent);
        }
    }

    void mixKey(String secretSalt, byte[] target) throws
            UnsupportedEncodingException {
        // For example, a 40-character salt uses only its first 32 characters as the key.
        if (secretSalt.length() > 32) {
            secretSalt = secretSalt.substring(0, 32);
        }
        Rc4Cipher rc4Cipher = new Rc4Cipher(secretSalt.getBytes("UTF-8"));
        rc4Cipher.apply(target);
    }

    @Override
    public String getToken(Context context) {
        return computeToken(context, null, false);
    }

    protected abstract void initDefault(Context ctx);

    protected abstract void initWithSalt(Context ctx);

    @Override
    public String getTokenWithSalt(Context context, String salt) {
        return computeToken(context, salt, true);
    }
}
