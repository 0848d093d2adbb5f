/*
 * Immutable snapshot of the count, timeout and AnimationType copied from a RequestTaskBuilder when
 * it is built. apply pushes all three onto an AdViewBinder through its chained setters.
 */
package ads;

final class RequestTask {

    private final long timeout;
    private final int count;
    private final AnimationType listener;

    RequestTask(RequestTaskBuilder builder) {
        this.timeout = builder.timeout;
        this.count = builder.count;
        this.listener = builder.listener;
    }

    public final void apply(final AdViewBinder binder) {
        binder
                .setCount(count)
                .setTimeout(timeout)
                .setListener(listener);
    }

    final long getTimeout() {
        return timeout;
    }

    final int getCount() {
        return count;
    }
}
