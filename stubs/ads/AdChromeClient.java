// Stand-in for the gmsg runtime's chrome client: holds its context, does no ad work.
package ads;

import android.webkit.WebChromeClient;

public class AdChromeClient extends WebChromeClient {
  final AdViewContext adViewContext;

  public AdChromeClient(AdViewContext adViewContext) {
    this.adViewContext = adViewContext;
  }
}
