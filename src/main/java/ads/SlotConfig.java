/*
 * Parses one slot entry from JSON into an immutable name, kind and category. The integer key "oat"
 * picks the kind and "ct" the category, each through EnumParser with NONE as the fallback. "nm"
 * gives the name. Only parse creates instances, through the private constructor.
 */
package ads;

import org.json.JSONException;
import org.json.JSONObject;

final class SlotConfig {
  private final String name;
  private final SlotKind kind;
  private final SlotCategory category;

  private SlotConfig(SlotConfigBuilder slotConfigBuilder) {
    this.name = slotConfigBuilder.name;
    this.kind = slotConfigBuilder.kind;
    this.category = slotConfigBuilder.category;
  }

  // Returns null when the kind or the category is not a known value.
  static final SlotConfig parse(JSONObject json) throws JSONException {
    SlotConfig slotConfig = null;
    SlotConfigBuilder slotConfigBuilder = new SlotConfigBuilder();
    // getInt throws JSONException if the key is missing or not numeric, and the exception passes
    // to the caller.
    int oat = json.getInt("oat");
    SlotKind slotKind = (SlotKind) EnumParser.findByValue(SlotKind.values(), Integer.valueOf(oat), SlotKind.NONE);
    if (slotKind != SlotKind.NONE) {
      slotConfigBuilder.kind = slotKind;
      // "ct" is read only after the kind is accepted, and "nm" only after the category is
      // accepted. So an entry with an unknown kind returns null even if the later keys are absent.
      int ct = json.getInt("ct");
      SlotCategory slotCategory = (SlotCategory) EnumParser.findByValue(SlotCategory.values(), Integer.valueOf(ct), SlotCategory.NONE);
      if (slotCategory != SlotCategory.NONE) {
        slotConfigBuilder.category = slotCategory;
        String nm = json.getString("nm");
        slotConfigBuilder.name = nm;
        slotConfig = new SlotConfig(slotConfigBuilder);
      }
    }
    return slotConfig;
  }

  final SlotCategory getCategory() {
    return this.category;
  }

  final SlotKind getKind() {
    return this.kind;
  }

  final String getName() {
    return this.name;
  }
}
