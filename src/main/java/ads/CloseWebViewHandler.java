/*
 * Handles a web view command to close the ad view, acting only on views that are AdWebView
 * instances.
 */
package ads;

import android.webkit.WebView;

import com.google.ads.internal.AdWebView;

import java.util.HashMap;

public class CloseWebViewHandler implements WebViewCommandHandler {
  @Override
  public void handle(AdSession session, HashMap<String, String> params, WebView view) {
    // Any other view type is only logged as an error and left unchanged.
    if (view instanceof AdWebView) {
      ((AdWebView)view).ۦ۠ۤ();
      return;
    }
    AdLog.error("Trying to close WebView that isn't an AdWebView");
  }
}
