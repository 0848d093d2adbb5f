/*
 * Handles a touch message from an ad's WebView by parsing its tx, ty and td values as integers and
 * passing them to the touch listener held by the session's ad manager.
 */
package ads;

import android.app.Activity;
import android.webkit.WebView;

import java.util.HashMap;

public class TouchEventHandler implements WebViewCommandHandler {

  /**
   * Passes the touch values of the message on to the ad manager's touch listener.
   */
  @Override
  public void handle(AdSession session, HashMap<String, String> params, WebView view) {
    Activity activity = session.getAdManager().activityRef.get();

    // With no activity the message is dropped before any parsing.
    if (activity == null) {
      AdLog.verbose("Activity was null while responding to touch gmsg.");
      return;
    }
    
    final String x = params.get("tx");
    final String y = params.get("ty");
    final String describeContents = params.get("td");

    // A missing or non-numeric value makes parseInt throw NumberFormatException, so the whole
    // touch is dropped with a verbose log.
    try {
      int parsedX = Integer.parseInt(x);
      int parsedY = Integer.parseInt(y);
      int parsedDescribeContents = Integer.parseInt(describeContents);

      final AdLoader3 ad = session.getAdManager().touchListenerRef.get();
      // The listener reference may already be empty, and then the parsed touch is simply
      // discarded.
      if (ad != null) {
        ad.onTouch(parsedX, parsedY, parsedDescribeContents);
      }
    } catch (NumberFormatException e) {
      AdLog.verbose("Could not parse touch parameters from gmsg.");
    }
  }

}
