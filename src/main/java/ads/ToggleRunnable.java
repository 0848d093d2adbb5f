/*
 * Reads the expanded flag from stateSource at run time and applies EXPANDED or COLLAPSED to the
 * ad, so each run reflects the current state.
 */
package ads;

final class ToggleRunnable implements Runnable {
  final ExpandableAd expandable;
  private final StateSource stateSource;

  ToggleRunnable(ExpandableAd expandable, StateSource stateSource) {
    this.expandable = expandable;
    this.stateSource = stateSource;
  }

  @Override
  public final void run() {
    expandable.applyMode(stateSource.isExpanded() ? ExpandMode.EXPANDED : ExpandMode.COLLAPSED);
  }
}
