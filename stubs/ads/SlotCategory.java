// Stand-in for the slot categories: only the constant and the code getter its callers use.
package ads;

enum SlotCategory {
  NONE;

  final int getCode() {
    return 0;
  }
}
