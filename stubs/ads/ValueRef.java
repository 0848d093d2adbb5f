// Stand-in for the gmsg runtime's value holder: hands back what it is given.
package ads;

public class ValueRef<T> {
  private final T value;

  public ValueRef(T value) {
    this.value = value;
  }

  public T getValue() {
    return value;
  }
}
