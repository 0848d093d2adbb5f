// Stand-in for the gmsg runtime's value holder: holds no value.
package ads;

public class ValueRef<T> {
  public T getValue() {
    return null;
  }
}
