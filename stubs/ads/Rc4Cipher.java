// Stand-in for the token builder's RC4 cipher: holds its key, leaves the data as it is.
package ads;

public class Rc4Cipher {
    private final byte[] key;

    public Rc4Cipher(byte[] key) {
        this.key = key;
    }

    public void apply(byte[] data) {
    }
}
