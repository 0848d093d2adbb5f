// Stand-in for the gmsg runtime's chrome client: does no ad work.
package ads;

import android.webkit.WebChromeClient;

public class AdChromeClient extends WebChromeClient {
  public AdChromeClient(AdViewContext adViewContext) {
  }
}
