/*
 * Chainable setters for SlotSerializer input. An unset id stays 0, and an unset state or category
 * stays null.
 */
package ads;

final class SlotSerializerBuilder {
  int id;
  InstallState state;
  SlotCategory category;

  final SlotSerializerBuilder setCategory(SlotCategory cat) {
    this.category = cat;
    return this;
  }

  final SlotSerializerBuilder setState(InstallState state) {
    this.state = state;
    return this;
  }

  final SlotSerializerBuilder setId(int id) {
    this.id = id;
    return this;
  }
}
