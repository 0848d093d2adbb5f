/*
 * Plain field holder that SlotGroup.parse fills before building a group.
 */
package ads;

import java.util.List;

final class SlotGroupBuilder {
  int id;
  List configs;

   SlotGroupBuilder() {

  }
}
