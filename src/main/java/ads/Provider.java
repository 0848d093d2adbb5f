/*
 * Supplies a value of type T on demand.
 */
package ads;

public interface Provider<T>
{
 public abstract  T get();
}
