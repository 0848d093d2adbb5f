// Stand-in for a stage of the token builder's PayloadMixer: mixes nothing.
package ads;

final class RoundFunction2 implements MixStage {
    RoundFunction2(PayloadMixer mixer) {
    }

    @Override
    public void mix(byte[] input, byte[] output) {
    }
}
