/*
 * Handles a web view command that turns the ad view's custom close icon on or off from the
 * "custom_close" parameter.
 */
package ads;

import android.webkit.WebView;

import com.google.ads.internal.AdWebView;

import java.util.HashMap;

public class CustomCloseHandler implements WebViewCommandHandler {
  @Override
  public void handle(AdSession session, HashMap<String, String> params, WebView view) {
    if (view instanceof AdWebView) {
      ((AdWebView)view).setCustomClose("1".equals(params.get("custom_close")));
      return;
    }
    AdLog.error("Trying to set a custom close icon on a WebView that isn't an AdWebView");
  }
}
