// Stand-in for the gmsg runtime's open-command router: routes nothing.
package ads;

public class GmsgRouter {
  public void route(AdSession session, GmsgRequest request) {
  }
}
