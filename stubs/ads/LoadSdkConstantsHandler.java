// Stand-in for the gmsg runtime's load-SDK-constants command handler: does nothing.
package ads;

import android.webkit.WebView;

import java.util.HashMap;

public class LoadSdkConstantsHandler implements WebViewCommandHandler {
  @Override
  public void handle(AdSession session, HashMap<String, String> params, WebView webView) {
  }
}
