/*
 * Declares one step that takes an input and an output byte array.
 */
package ads;

interface MixStage {
    void mix(byte[] input, byte[] output);
}
