// Stand-in for a stage of the token builder's PayloadMixer: holds its mixer, mixes nothing.
package ads;

final class RoundFunction implements MixStage {
    final PayloadMixer owner;

    RoundFunction(PayloadMixer mixer) {
        owner = mixer;
    }

    @Override
    public void mix(byte[] input, byte[] output) {
    }
}
