/*
 * Additional parameters backed by a string-keyed map; init replaces the map with a new empty one
 * and returns this for chaining.
 */
package ads;

import java.util.HashMap;
import java.util.Map;

public class ParameterMap implements AdditionalParameters {
    private Map<String, Object> parameters;
    private boolean frozen = false;

    public ParameterMap() {
        init();
    }

    public ParameterMap init() {
        parameters = new HashMap<String, Object>();
        return this;
    }

    public Map<String, Object> getParameters() {
        return parameters;
    }
}
