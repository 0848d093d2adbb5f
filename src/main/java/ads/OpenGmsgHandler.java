/*
 * Handles an open command from an ad web view by reading the "a" parameter and routing a
 * GmsgRequest of the matching kind, carrying all parameters, through the GmsgRouter.
 */
package ads;

import android.webkit.WebView;

import java.util.HashMap;

public class OpenGmsgHandler implements WebViewCommandHandler {

	private GmsgRouter router;
	
	public OpenGmsgHandler() {
		// The no-argument constructor builds its own router.
		this(new GmsgRouter());
	}
	
	public OpenGmsgHandler(GmsgRouter router) {
		this.router = router;
	}
	
	@Override
	public void handle(AdSession session, HashMap<String, String> parameters, WebView adWebView) {
		String action = parameters.get("a");
		
		if (action == null) {
			AdLog.warn("Could not get the action parameter for open GMSG.");
		} else if (action.equals("webapp")) {
			router.route(session, new GmsgRequest("webapp", parameters));
		} else if (action.equals("expand")) {
			router.route(session, new GmsgRequest("expand", parameters));
		} else {
			// Any non-null action other than "webapp" or "expand" falls through to an "intent"
			// request.
			router.route(session, new GmsgRequest("intent", parameters));
		}
	}
	
}
