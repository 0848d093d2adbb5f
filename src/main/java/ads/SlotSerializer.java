/*
 * Serializes a slot's id, install state code and category code into a new JSONObject, under the
 * keys "id", "st" and "ct".
 */
package ads;

import org.json.JSONException;
import org.json.JSONObject;

final class SlotSerializer {
  private final int id;
  private final InstallState state;
  private final SlotCategory category;

  SlotSerializer(SlotSerializerBuilder builder) {
    this.id = builder.id;
    this.state = builder.state;
    this.category = builder.category;
  }

  final JSONObject toJson() throws JSONException {
    JSONObject object = new JSONObject();
    object.put("id", this.id);
    // Both state and category must be set in the builder; a null value here throws
    // NullPointerException.
    object.put("st", this.state.getValue());
    object.put("ct", this.category.getCode());
    return object;
  }
}
