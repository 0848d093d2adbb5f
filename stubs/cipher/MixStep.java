// Stand-in for the mixer's step interface that MixRound implements.
package cipher;

interface MixStep {
    void mix(byte[] input, byte[] output);
}
