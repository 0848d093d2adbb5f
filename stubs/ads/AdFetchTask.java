// Stand-in for the i-mobile SDK's fetch task: holds the ad and its load process, fetches nothing when run.
package ads;

final class AdFetchTask implements Runnable {
    final ExpandableAd ad;
    final AdLoadProcess process;

    AdFetchTask(ExpandableAd ad, AdLoadProcess process) {
        this.ad = ad;
        this.process = process;
    }

    @Override
    public void run() {
    }
}
