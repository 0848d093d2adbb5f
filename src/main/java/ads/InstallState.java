/*
 * Two install states with integer codes 0 and 1. getKey returns the same code as getValue, through
 * the ValueHolder interface.
 */
package ads;

enum InstallState implements ValueHolder {
  NOT_INSTALLED(Integer.valueOf(0)),
  INSTALLED(Integer.valueOf(1));
  private final Integer value;

  private InstallState(Integer value) {
    this.value = value;
  }

  @Override
  public final Object getKey() {
    return this.value;
  }

  public final Integer getValue() {
    return this.value;
  }
}
