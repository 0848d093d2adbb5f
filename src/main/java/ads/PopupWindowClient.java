/*
 * Handles a page's request to open a new window by supplying a short-lived child WebView that uses
 * the RTBView's WebViewClient, so the new window's navigation goes through that client. The child
 * is added to the RTBView and returned through the WebViewTransport in the message. A
 * PopupWebViewDestroyer posted to the view's queue then removes and destroys it.
 */
package ads;

import android.os.Message;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.LinearLayout;

import com.jalreza.rtb.RTBView;

public class PopupWindowClient extends WebChromeClient {

	final RTBView rtbView;
	
	public PopupWindowClient(RTBView rtbView) {
		this.rtbView = rtbView;
	}
	
	@Override
	public boolean onCreateWindow(
			final WebView view, boolean isDialog, boolean isUserGesture, Message resultMsg) {
		
		// The method returns false when the message carries no WebViewTransport or when any step
		// throws. In that case no window is supplied.
		boolean result = false;
		
		AdStirLog.logDebug("RTBView", "IFRAME Click");
		
		try {
			if (resultMsg.obj != null && resultMsg.obj instanceof android.webkit.WebView.WebViewTransport) {
		
				// The new window is loaded into a temporary WebView that is removed again right after.
				final WebView popupWebView = new WebView(RTBView.ۥۡ(rtbView));
				
				popupWebView.setWebViewClient(RTBView.ۥۢ(rtbView));
				popupWebView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));
				
				rtbView.addView(popupWebView);
				
				((WebView.WebViewTransport) resultMsg.obj).setWebView(popupWebView);
				// setWebView must come before sendToTarget so that the transport already holds the
				// child when the message is delivered.
				resultMsg.sendToTarget();
				
				rtbView.post(new PopupWebViewDestroyer(this, popupWebView));
				
				result = true;
			}
		} catch (Throwable t) {
			AdStirLog.logThrowable(t);
		}
		
		return result;
	}
}
