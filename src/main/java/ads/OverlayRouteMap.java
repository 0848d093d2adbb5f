/*
 * Maps overlay command paths to their handlers, and an unlisted path looks up as null.
 */
package ads;

import java.util.HashMap;

final class OverlayRouteMap extends HashMap<String, WebViewCommandHandler> {

  OverlayRouteMap() {
    put("/log", new LogHandler());
    put("/setNativeActivationOverlay", new ActivationOverlayHandler());
  }

}
