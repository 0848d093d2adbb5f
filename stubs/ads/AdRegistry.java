// Stand-in for the gmsg runtime's ad registry: does no ad work.
package ads;

public class AdRegistry {
  public void unregister(Object item) {
  }
}
