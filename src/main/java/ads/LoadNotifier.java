/*
 * Reports a successful load by passing the view to onLoaded on the listener from BaseAdView.ۥۣ,
 * and does nothing when that listener is null; ErrorNotifier is its failure counterpart.
 */
package ads;

import com.jalreza.ad.BaseAdView;

public class LoadNotifier implements Runnable {
	
	final BaseAdView adView;
	
	//--------------------------------------------------
	// コンストラクタ
	//--------------------------------------------------
	public LoadNotifier(BaseAdView adView){
		this.adView = adView;
	}

	//--------------------------------------------------
	// Runnableの実行
	//--------------------------------------------------
	public void run(){
		if(BaseAdView.ۥۣ(adView) != null){
			BaseAdView.ۥۣ(adView).onLoaded(this.adView);
		}
	}
}
