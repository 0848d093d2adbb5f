/*
 * Plain field holder that SlotConfig.parse fills before building a config.
 */
package ads;

final class SlotConfigBuilder {
  String name;
  SlotKind kind;
  SlotCategory category;

   SlotConfigBuilder() {

  }
}
