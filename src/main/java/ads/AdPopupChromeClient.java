/*
 * Serves a page's requests to open a new window inside an ad. onCreateWindow builds a WebView,
 * adds it to the BaseAdView and hands it back through the WebViewTransport carried in the message.
 * It returns true only when all of that succeeds; a missing transport or any Throwable gives
 * false, which tells WebView that no window was made.
 */
package ads;

import android.os.Message;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.LinearLayout;

import com.jalreza.ad.BaseAdView;

public class AdPopupChromeClient extends WebChromeClient {
	final BaseAdView adView;

	public AdPopupChromeClient(BaseAdView adView) {
		super();
		this.adView = adView;
	}

	public boolean onCreateWindow(WebView view, boolean dialog, boolean userGesture, Message resultMsg) {
    	boolean processed = false;
        final String TAG = BaseAdView.ۥۡۦ();
        AdStirLog.logDebug(TAG, "IFRAME Click");
        try {
			if ((resultMsg.obj != null) && (resultMsg.obj instanceof WebView.WebViewTransport)) {
				WebView transferWebView = new WebView(BaseAdView.ۥ۟(adView));
				transferWebView.setWebViewClient(BaseAdView.ۥ۠(adView));
				transferWebView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));
				adView.addView(transferWebView);
				WebView.WebViewTransport transport = (WebView.WebViewTransport)resultMsg.obj;
				transport.setWebView(transferWebView);
				// Sending only after setWebView lets WebView load the new window into
				// transferWebView.
				resultMsg.sendToTarget();
				// Posted so it runs on the UI thread after this callback has returned.
				adView.post(new WebViewDestroyer(this, transferWebView));
			    processed = true;
		    }
        } catch (Throwable tr) {
        	AdStirLog.logThrowable(tr);
        }
    	return processed;
    }

}
