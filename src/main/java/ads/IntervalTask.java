/*
 * Posted by IntervalChecker; it calls BaseAdView.ۥۤ on the checker's ad view, reached through the
 * checker's field.
 */
package ads;

import com.jalreza.ad.BaseAdView;

public class IntervalTask implements Runnable {

	final IntervalChecker checker;
	
	//--------------------------------------------
	// コンストラクタ
	//--------------------------------------------
	IntervalTask(IntervalChecker checker){
		this.checker = checker;
	}
	
	//--------------------------------------------
	// 実行
	//--------------------------------------------
	public void run(){
		BaseAdView.ۥۤ(checker.adView);
	}
}
