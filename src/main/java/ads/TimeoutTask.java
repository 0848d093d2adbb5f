/*
 * Posted by TimeoutChecker. When the value from BaseAdView.ۥۢ still equals BaseAdView.ۥۡۧ(), it
 * sets BaseAdView.ۥۡۨ(), calls stopLoading on the object from BaseAdView.ۥۡ, and reports a Timeout
 * failure to the listener if one is set.
 */
package ads;

import com.jalreza.ad.BaseAdView;

public class TimeoutTask implements Runnable {
	
	final TimeoutChecker checker;
	
	//-----------------------------------------------
	// コンストラクタ
	//-----------------------------------------------
	TimeoutTask(TimeoutChecker checker){
		this.checker = checker;
	}
	
	//-------------------------------------------------
	// 実行
	//-------------------------------------------------
	public void run(){
		// With nothing returned by BaseAdView.ۥۡ, there is nothing to stop, and no failure is
		// reported.
		if(BaseAdView.ۥۡ(checker.adView) == null){
			return;
		}
		
		if(BaseAdView.ۥۢ(checker.adView) == BaseAdView.ۥۡۧ()){
			AdStirLog.logInfo(BaseAdView.ۥۡۦ(), "TIMEOUT");
			
			//	ローディング中はキャンセル
			BaseAdView.ۥ(checker.adView, BaseAdView.ۥۡۨ());
			BaseAdView.ۥۡ(checker.adView).stopLoading();

			//	読み込み失敗通知
			if(BaseAdView.ۥۣ(checker.adView) != null){
				BaseAdView.ۥۣ(checker.adView).onFailed(this.checker.adView, AdFailureReason.Timeout);
			}
		}
	}
}
