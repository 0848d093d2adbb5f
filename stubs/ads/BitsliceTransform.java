// Stand-in for a stage of the token builder's PayloadMixer: mixes nothing.
package ads;

final class BitsliceTransform implements MixStage {
    BitsliceTransform(PayloadMixer mixer) {
    }

    @Override
    public void mix(byte[] input, byte[] output) {
    }
}
