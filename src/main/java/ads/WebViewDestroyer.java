/*
 * Tears down a WebView: it removes the view from the chrome client's ad view, stops loading,
 * detaches both clients and destroys it, and any failure is logged instead of thrown.
 */
package ads;

import android.webkit.WebView;

public class WebViewDestroyer implements Runnable {

	final AdPopupChromeClient chromeClient;
	private final WebView webView;
	
	//-------------------------------------
	// コンストラクタ
	//-------------------------------------
	WebViewDestroyer(AdPopupChromeClient chromeClient, WebView webView){
		this.chromeClient = chromeClient;
		this.webView = webView;
	}
	
	//-------------------------------------
	// 実行
	//-------------------------------------
	public void run(){
		// The WebView is removed from its parent before destroy, because a destroyed WebView
		// should not stay attached; clearing both clients first stops any more callbacks from
		// reaching them.
		try{
			//	webViewのコンテナを取り除く
			this.chromeClient.adView.removeView(this.webView);
			this.webView.stopLoading();
			this.webView.setWebChromeClient(null);
			this.webView.setWebViewClient(null);
			this.webView.destroy();
		}
		catch(Throwable th){
			AdStirLog.logThrowable(th);
		}
	}
}
