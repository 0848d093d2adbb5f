/*
 * Reports a failure by passing the view to onFailed on the listener from BaseAdView.ۥۣ, and does
 * nothing when that listener is null.
 */
package ads;

import com.jalreza.ad.BaseAdView;

public class ErrorNotifier implements Runnable {

	final BaseAdView adView;
	
	//--------------------------------------------------
	// コンストラクタ
	//--------------------------------------------------
	public ErrorNotifier(BaseAdView adView){
		this.adView = adView;
	}
	
	//--------------------------------------------------
	// Runnableの実行
	//--------------------------------------------------
	public void run(){
		if(BaseAdView.ۥۣ(adView) != null){
			BaseAdView.ۥۣ(adView).onFailed(this.adView);
		}
	}
}
