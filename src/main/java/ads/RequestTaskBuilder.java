/*
 * Mutable holder whose chained setters collect the count, timeout and listener that the
 * RequestTask constructor copies; fields left unset stay 0 or null.
 */
package ads;

final class RequestTaskBuilder {
    int count;
    long timeout;
    AnimationType listener;

    final RequestTaskBuilder setCount(final int count) {
        this.count = count;
        return this;
    }

    final RequestTaskBuilder setTimeout(final long timeout) {
        this.timeout = timeout;
        return this;
    }

    final RequestTaskBuilder setListener(final AnimationType listener) {
        this.listener = listener;
        return this;
    }
}
