/*
 * Holds an output buffer and the count of bytes written to it; Base64.decode reads both fields
 * from its decoder to trim the result.
 */
package ads;

abstract class Base64Result {
    public byte[] output;
    public int outputLength;
}
