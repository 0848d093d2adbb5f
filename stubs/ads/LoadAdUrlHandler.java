// Stand-in for the gmsg runtime's load-ad-URL command handler: does nothing.
package ads;

import android.webkit.WebView;

import java.util.HashMap;

public class LoadAdUrlHandler implements WebViewCommandHandler {
  @Override
  public void handle(AdSession session, HashMap<String, String> params, WebView webView) {
  }
}
