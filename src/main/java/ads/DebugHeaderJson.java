/*
 * Wraps one debug header string in a JSON object under the "debugHeader" key.
 */
package ads;

import org.json.JSONException;
import org.json.JSONObject;

public class DebugHeaderJson {

    private final String debugHeader;

    public DebugHeaderJson(String debugHeader) {
        this.debugHeader = debugHeader;
    }

    public JSONObject toJson() {
        JSONObject json = new JSONObject();
        try {
            json.put("debugHeader", debugHeader);
        } catch (JSONException joe) {
            AdLog.error("Could not build ReportAdJson from inputs.", joe);
        }
        // Returned even when put fails, so callers may get an empty object.
        return json;
    }
}
