/*
 * Parses a slot group: an integer "id" and an optional "cns" array of slot entries. Each entry
 * goes through SlotConfig.parse, and only the accepted ones are kept, in input order. The result
 * holds a copied, unmodifiable list, so callers of getConfigs cannot change it.
 */
package ads;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

final class SlotGroup {
  private final int id;
  private final List configs;

  private SlotGroup(SlotGroupBuilder slotGroupBuilder) {
    this.id = slotGroupBuilder.id;
    // parse always sets a list, so this branch is taken only for a builder whose configs were
    // never set.
    if (slotGroupBuilder.configs == null) {
      configs = Collections.unmodifiableList(Collections.emptyList());
    } else {
      this.configs = Collections.unmodifiableList(new CopyOnWriteArrayList(slotGroupBuilder.configs));
    }
  }

  static final SlotGroup parse(JSONObject json) throws JSONException {
    SlotGroupBuilder slotGroupBuilder = new SlotGroupBuilder();
    int id = json.getInt("id");
    slotGroupBuilder.id = id;
    // optJSONArray gives null when "cns" is missing or is not an array; the group then gets an
    // empty list.
    JSONArray configArray = json.optJSONArray("cns");
    List configs = new ArrayList();
    if (configArray != null) {
      for (int i = 0; i < configArray.length(); i++) {
        // getJSONObject throws if an element is not an object, which aborts parsing of the whole
        // group.
        SlotConfig slotConfig = SlotConfig.parse(configArray.getJSONObject(i));
        // Entries rejected by SlotConfig.parse come back as null and are dropped. For example,
        // three entries with one unknown kind yield two configs.
        if (slotConfig != null) {
          configs.add(slotConfig);
        }
      }
    }
    slotGroupBuilder.configs = configs;
    return new SlotGroup(slotGroupBuilder);
  }

  final List getConfigs() {
    return this.configs;
  }

  final int getId() {
    return this.id;
  }
}
