// Stand-in for a stage of the token builder's PayloadMixer: mixes nothing.
package ads;

final class StateMixer2 implements MixStage {
    StateMixer2(PayloadMixer mixer) {
    }

    @Override
    public void mix(byte[] input, byte[] output) {
    }
}
