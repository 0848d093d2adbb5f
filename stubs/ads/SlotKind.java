// Stand-in for the slot kinds: only the constant its callers name.
package ads;

enum SlotKind {
  NONE
}
