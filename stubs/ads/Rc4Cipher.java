// Stand-in for the token builder's RC4 cipher: leaves the data as it is.
package ads;

public class Rc4Cipher {
    public Rc4Cipher(byte[] key) {
    }

    public void apply(byte[] data) {
    }
}
