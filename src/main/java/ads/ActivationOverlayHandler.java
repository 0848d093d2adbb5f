/*
 * Turns an overlay command from a WebView into a call on the session. It reads optional integer
 * size and position values, then either shows the overlay with a true or false flag or only places
 * it. Views that are not an ActivationOverlay are logged and ignored.
 */
package ads;

import android.text.TextUtils;
import android.webkit.WebView;

import com.google.ads.internal.ActivationOverlay;

import java.util.HashMap;

/**
 * Handler for activate overlay message.
 */
public class ActivationOverlayHandler implements WebViewCommandHandler {

  @Override
  public void handle(AdSession session, HashMap<String, String> params, WebView view) {
    if (!(view instanceof ActivationOverlay)) {
      AdLog.info("Trying to activate an overlay when this is not an overlay.");
      return;
    }

    // -1 marks a value that is missing or empty.
    int width = -1;
    int height = -1;
    int x = -1;
    int y = -1;
    
    try {
      width = TextUtils.isEmpty(params.get("w")) ? -1 : Integer.parseInt(params.get("w"));
      height = TextUtils.isEmpty(params.get("h")) ? -1 : Integer.parseInt(params.get("h"));
      x = TextUtils.isEmpty(params.get("x")) ? -1 : Integer.parseInt(params.get("x"));
      y = TextUtils.isEmpty(params.get("y")) ? -1 : Integer.parseInt(params.get("y"));
    } catch (NumberFormatException e) {
      AdLog.warn("Invalid number format in activation overlay response.", e);
      // One bad number drops the whole command.
      return;
    }
    
    // a=1 shows with true and a=0 with false, while any other or missing a only places the
    // overlay; e.g. a=1, w=320, h=50 gives showOverlay(null, true, -1, -1, 320, 50).
    if (params.get("a") != null && params.get("a").equals("1")) {
      session.showOverlay(null, true, x, y, width, height);
    } else if (params.get("a") != null && params.get("a").equals("0")) {
      session.showOverlay(null, false, x, y, width, height);
    } else {
      session.placeOverlay(x, y, width, height);
    }
    
  }

}
