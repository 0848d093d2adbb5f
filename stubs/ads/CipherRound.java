// Stand-in for a stage of the token builder's PayloadMixer: holds its mixer, mixes nothing.
package ads;

final class CipherRound implements MixStage {
    final PayloadMixer owner;

    CipherRound(PayloadMixer mixer) {
        owner = mixer;
    }

    @Override
    public void mix(byte[] input, byte[] output) {
    }
}
