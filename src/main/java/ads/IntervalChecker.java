/*
 * Each run logs and then posts an IntervalTask onto the ad view, so BaseAdView.ۥۤ runs on the
 * view's UI thread and not on the caller's.
 */
package ads;

import com.jalreza.ad.BaseAdView;

public class IntervalChecker implements Runnable {
	
	final BaseAdView adView;
	
	//--------------------------------------
	// コンストラクタ
	//--------------------------------------
	public IntervalChecker(BaseAdView adView){
		this.adView = adView;
	}
	
	//----------------------------------
	// Runnableの実行
	//----------------------------------
	public void run(){
		AdStirLog.logDebug(BaseAdView.ۥۡۦ(), "interval");
		this.adView.post(new IntervalTask(this));
	}
}
