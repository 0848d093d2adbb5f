/*
 * Handles one web view command, given the ad session and parameters.
 */
package ads;

import android.webkit.WebView;

import java.util.HashMap;

public interface WebViewCommandHandler {
    public void handle(AdSession adSession, HashMap<String, String> params, WebView webview);
}
