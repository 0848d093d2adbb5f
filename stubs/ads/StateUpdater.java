// Stand-in for a stage of the token builder's PayloadMixer: mixes nothing.
package ads;

final class StateUpdater implements MixStage {
    StateUpdater(PayloadMixer mixer) {
    }

    @Override
    public void mix(byte[] input, byte[] output) {
    }
}
