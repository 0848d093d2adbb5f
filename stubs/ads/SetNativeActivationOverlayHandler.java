// Stand-in for the gmsg runtime's set-native-activation-overlay command handler: does nothing.
package ads;

import android.webkit.WebView;

import java.util.HashMap;

public class SetNativeActivationOverlayHandler implements WebViewCommandHandler {
  @Override
  public void handle(AdSession session, HashMap<String, String> params, WebView webView) {
  }
}
