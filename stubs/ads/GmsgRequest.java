// Stand-in for the gmsg runtime's open request: holds what it is given.
package ads;

import java.util.HashMap;

public class GmsgRequest {
  public final String type;
  public final HashMap<String, String> params;

  public GmsgRequest(String type, HashMap<String, String> params) {
    this.type = type;
    this.params = params;
  }
}
