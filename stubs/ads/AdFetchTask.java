// Stand-in for the i-mobile SDK's fetch task: fetches nothing when run.
package ads;

final class AdFetchTask implements Runnable {
    AdFetchTask(ExpandableAd ad, AdLoadProcess process) {
    }

    @Override
    public void run() {
    }
}
