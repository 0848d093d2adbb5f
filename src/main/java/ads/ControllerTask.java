/*
 * Runnable that applies its stored ExpandMode to its ExpandableAd when run.
 */
package ads;

final class ControllerTask implements Runnable {
    final ExpandableAd ad;
    private final ExpandMode mode;

    ControllerTask(ExpandableAd ad, ExpandMode mode) {
        this.ad     = ad;
        this.mode   = mode;
    }

    @Override
    public final void run() {
        ad.apply(mode);
    }
}
