package ads;

import android.view.ViewGroup;

import com.jalreza.rtb.RTBView;

/**
 * Runs on the view's thread and puts the ad view back into the RTBView before loading the
 * generated HTML into it.
 */
public class ImpressionLoader implements Runnable {

	final RtbTimeoutTask task;
	
	ImpressionLoader(RtbTimeoutTask task){
		super();
		this.task = task;
	}
	
	@Override
	public void run() {
		
		// A view can have only one parent, so any parent it still has is emptied first; otherwise
		// addView below would throw.
		if(RTBView.ۥۣ(task.rtbView)!=null && RTBView.ۥۣ(task.rtbView).getParent()!=null) {
			((ViewGroup)RTBView.ۥۣ(task.rtbView).getParent()).removeAllViews();
		}
		
		task.rtbView.addView(RTBView.ۥۣ(task.rtbView));
		
		AdStirLog.logInfo("RTBView", "adstirRTB imps");
		// The HTML is loaded with the base URL so that relative references in it resolve against
		// that URL.
		String baseUrl = RtbAdHtml.getBaseUrl();
		String impressionUrl = RtbAdHtml.createHtml(
				RTBView.ۥۥ(task.rtbView),
				RTBView.ۥۦ(task.rtbView),
				RTBView.ۥۧ(task.rtbView),
				RTBView.ۥۨ(task.rtbView));
		
		RTBView.ۥۣ(task.rtbView).loadDataWithBaseURL(baseUrl, impressionUrl, "text/html", "UTF8", "");
	}
}
