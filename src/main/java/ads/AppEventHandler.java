/*
 * Forwards a web view's app-event command to the ad session as a name plus info, which may be
 * null; a missing name is only logged.
 */
package ads;

import android.webkit.WebView;

import java.util.HashMap;

public class AppEventHandler implements WebViewCommandHandler {
    @Override
    public void handle(AdSession adSession, HashMap<String, String> params, WebView webview) {
        String name = params.get("name");
        if (name == null) {
            AdLog.error("Error: App event with no name parameter.");
        } else {
            adSession.sendEvent(name, params.get("info"));
        }
    }
}
