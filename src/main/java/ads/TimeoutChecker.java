/*
 * Each run logs and then posts a TimeoutTask onto the ad view, so the timeout check runs on the
 * view's UI thread against the view's state at that moment.
 */
package ads;

import com.jalreza.ad.BaseAdView;

public class TimeoutChecker implements Runnable {

	final BaseAdView adView;
	
	//-------------------------------------
	// コンストラクタ
	//-------------------------------------
	public TimeoutChecker(BaseAdView adView){
		this.adView = adView;
	}
	
	//--------------------------------------------------
	// Runnableの実行
	//--------------------------------------------------
	public void run(){
		AdStirLog.logDebug(BaseAdView.ۥۡۦ(), "TIMEOUT CHECK");
		adView.post(new TimeoutTask(this));
	}
}
