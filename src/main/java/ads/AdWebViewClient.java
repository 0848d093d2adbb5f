/*
 * Sends each link that an ad page tries to open to an outside activity with an ACTION_VIEW intent,
 * started from the object returned by BaseAdView.ۥ۟.
 */
package ads;

import android.content.Intent;
import android.net.Uri;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.jalreza.ad.BaseAdView;

public class AdWebViewClient extends WebViewClient {
	
	final BaseAdView adView;
	
	public AdWebViewClient(BaseAdView adView) {
		this.adView = adView;
	}

	//-------------------------------------
	// URLの上書き
	//-------------------------------------
	@Override
	public boolean shouldOverrideUrlLoading(WebView view, String url) {
		AdStirLog.logDebug(BaseAdView.ۥۡۦ(), "LINK Click");
		
		// True tells the WebView the link was handled; if the activity cannot be started, false
		// lets the WebView load the URL itself.
		boolean result = true;
		
		try {
			Intent intent = new Intent(Intent.ACTION_VIEW);
			intent.setData(Uri.parse(url));
			BaseAdView.ۥ۟(this.adView).startActivity(intent);
		}
		catch (Throwable th) {
			AdStirLog.logThrowable(th);
			result = false;
		}
		return result;
	}
}
