/*
 * Handles a tracking command from the ad web view by pinging the URL given in the "u" parameter on
 * a background thread.
 */
package ads;

import android.text.TextUtils;
import android.webkit.WebView;

import java.util.HashMap;

public class TrackUrlHandler implements WebViewCommandHandler {
  @Override
  public void handle(AdSession session, HashMap<String, String> params, WebView view) {
    String url = params.get("u");
    // A missing or empty URL is only warned about.
    if (TextUtils.isEmpty(url)) {
      AdLog.warn("Could not get URL from track gmsg.");
      return;
    }
    // A new thread runs the request, so the web view command returns without waiting for the
    // network.
    new Thread(new TrackingUrlTask(url, session.getAdContext().context.getValue())).start();
  }
}
