/*
 * Attaches the task view's WebView to that view and loads HTML built by RtbAdHtml from four values
 * read from the view, using RtbAdHtml's base URL. The WebView is first detached from any current
 * parent, because addView rejects a child that already has a parent.
 */
package ads;

import android.view.ViewGroup;

import com.jalreza.rtb.RTBView;

public class ImpressionLoader implements Runnable {

	final RtbTimeoutTask task;
	
	ImpressionLoader(RtbTimeoutTask task){
		super();
		this.task = task;
	}
	
	@Override
	public void run() {
		
		// removeAllViews clears every child of the old parent, not just this WebView.
		if(RTBView.ۥۣ(task.view)!=null && RTBView.ۥۣ(task.view).getParent()!=null) {
			((ViewGroup)RTBView.ۥۣ(task.view).getParent()).removeAllViews();
		}
		
		task.view.addView(RTBView.ۥۣ(task.view));
		
		AdStirLog.logInfo("RTBView", "adstirRTB imps");
		String baseUrl = RtbAdHtml.getBaseUrl();
		String html = RtbAdHtml.createHtml(
				RTBView.ۥۥ(task.view),
				RTBView.ۥۦ(task.view),
				RTBView.ۥۧ(task.view),
				RTBView.ۥۨ(task.view));
		
		// The HTML is loaded as text/html with encoding "UTF8" and an empty history URL.
		RTBView.ۥۣ(task.view).loadDataWithBaseURL(baseUrl, html, "text/html", "UTF8", "");
	}
}
