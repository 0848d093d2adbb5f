// Stand-in for the gmsg runtime's open request: holds nothing.
package ads;

import java.util.HashMap;

public class GmsgRequest {
  public GmsgRequest(String type, HashMap<String, String> params) {
  }
}
