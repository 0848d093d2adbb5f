// Stand-in for the gmsg runtime's load controller: does no ad work.
package ads;

public class AdLoadController {
  public void release(Object item) {
  }

  public void onLoaded(AdEntry entry) {
  }
}
