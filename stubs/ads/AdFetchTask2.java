// Stand-in for the nend SDK's fetch task: fetches nothing and counts as finished.
package ads;

class AdFetchTask2<T> {
    AdFetchTask2(RequestCallback<T> callback) {
    }

    boolean isFinished() {
        return true;
    }

    void cancel(boolean mayInterruptIfRunning) {
    }
}
