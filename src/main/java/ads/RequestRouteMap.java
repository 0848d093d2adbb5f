/*
 * Maps request command paths to their handlers, and any unlisted path looks up as null.
 */
package ads;

import java.util.HashMap;

final class RequestRouteMap extends HashMap<String, WebViewCommandHandler> {

  RequestRouteMap() {
    put("/invalidRequest", new InvalidRequestHandler());
    put("/loadAdURL", new LoadAdUrlHandler());
    put("/loadSdkConstants", new LoadSdkConstantsHandler());
    put("/log", new LogHandler());
  }

}
