/*
 * Builds the JSON body for a set of slot results. The constructor copies the builder's key and
 * list, and toJson writes the key plus one array entry per result.
 */
package ads;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

final class ResultsPayload {

    private final List results;
    private final String key;

    ResultsPayload(PayloadBuilder builder) {
        key = builder.key;

        // A null list becomes an empty one, so toJson then writes an empty results array.
        if (builder.results == null) {
            results = Collections.unmodifiableList(Collections.emptyList());
        } else {
            results = Collections.unmodifiableList(new CopyOnWriteArrayList(builder.results));
        }
    }

    final JSONObject toJson() throws JSONException {
        JSONObject forPost = new JSONObject();
        forPost.put("key", key);
        JSONArray rs = new JSONArray();

        // Each element is cast to SlotSerializer here, so an element of any other type throws
        // ClassCastException.
        for (SlotSerializer sr : (List<SlotSerializer>) results)
            rs.put(sr.toJson());

        forPost.put("results", rs);

        return forPost;
    }
}
