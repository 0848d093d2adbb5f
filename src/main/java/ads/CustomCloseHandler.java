package ads;

import android.webkit.WebView;

import com.google.ads.internal.AdWebView;

import java.util.HashMap;

/**
 * Only an AdWebView can take a custom close setting; any other view is logged and left as is.
 */
public class CustomCloseHandler implements WebViewCommandHandler {
  @Override
  public void handle(AdSession paramAdSession, HashMap<String, String> paramHashMap, WebView paramWebView) {
    if (paramWebView instanceof AdWebView) {
      ((AdWebView)paramWebView).setCustomClose("1".equals(paramHashMap.get("custom_close")));
      return;
    }
    AdLog.error("Trying to set a custom close icon on a WebView that isn't an AdWebView");
  }
}
