// Stand-in for a stage of the token builder's PayloadMixer: mixes nothing.
package ads;

final class StateMixer implements MixStage {
    StateMixer(PayloadMixer mixer) {
    }

    @Override
    public void mix(byte[] input, byte[] output) {
    }
}
