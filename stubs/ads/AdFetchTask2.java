// Stand-in for the nend SDK's fetch task: holds its callback, fetches nothing and counts as finished.
package ads;

class AdFetchTask2<T> {
    final RequestCallback<T> callback;

    AdFetchTask2(RequestCallback<T> callback) {
        this.callback = callback;
    }

    boolean isFinished() {
        return true;
    }

    void cancel(boolean mayInterruptIfRunning) {
    }
}
