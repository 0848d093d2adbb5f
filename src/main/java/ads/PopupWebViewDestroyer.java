/*
 * Tears down a temporary popup WebView. It removes the WebView from the RTBView, stops loading,
 * clears both clients and destroys it. Any failure is logged and not rethrown. PopupWindowClient
 * posts this right after handing the WebView over as a new window.
 */
package ads;

import android.webkit.WebView;

public class PopupWebViewDestroyer implements Runnable {
	
	final PopupWindowClient popupWindowClient;
	
	private final WebView webView;
	
	PopupWebViewDestroyer(PopupWindowClient popupWindowClient, WebView webView) {
		this.popupWindowClient = popupWindowClient;
		this.webView = webView;
	}
	
	@Override
	public void run() {
		try {
			popupWindowClient.rtbView.removeView(webView);
			webView.stopLoading();
			webView.setWebChromeClient(null);
			webView.setWebViewClient(null);
			webView.destroy();
		} catch(Throwable t) {
			AdStirLog.logThrowable(t);
		}
	}
}
