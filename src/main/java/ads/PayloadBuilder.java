/*
 * Chained setters collect a results list and a key, and the ResultsPayload constructor reads both
 * from these fields.
 */
package ads;

import java.util.List;

final class PayloadBuilder {

    List    results;
    String  key;

    final PayloadBuilder setResults(final List results) {
        this.results = results;
        return this;
    }

    final PayloadBuilder setKey(final String key) {
        this.key = key;
        return this;
    }
}
