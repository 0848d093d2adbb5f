package ads;

import android.webkit.WebView;

import com.google.ads.internal.AdWebView;

import java.util.HashMap;

/**
 * Handles the close command from ad content; only an AdWebView can act on it, any other view is
 * logged and ignored.
 */
public class CloseWebViewHandler implements WebViewCommandHandler {
  @Override
  public void handle(AdSession paramAdSession, HashMap<String, String> paramHashMap, WebView paramWebView) {
    if (paramWebView instanceof AdWebView) {
      ((AdWebView)paramWebView).ۦ۠ۤ();
      return;
    }
    AdLog.error("Trying to close WebView that isn't an AdWebView");
  }
}
