/*
 * Builds an RTBView from the app id and spot number of the AdstirView given by getAdstirView, and
 * sends its results back to this adapter through RtbAdListenerAdapter.
 */
package ads;

import android.app.Activity;
import android.view.View;

import com.jalreza.AdstirView;
import com.jalreza.rtb.RTBView;

import java.util.Map;

public class RtbAdAdapter extends AdAdapter
{

	@Override
	protected View createView(Activity activity, Map<String, String> params, int width, int height)
	{
		View view = null;
		AdstirView adstirView = getAdstirView();
		if (adstirView != null)
		{
			String appId = adstirView.getAdstirAppId();
			// A spot number of 0 is sent as an empty spot code; with no AdstirView, createView
			// returns null.
			String spotCode = adstirView.getSpotNo() != 0 ? Integer.toString(adstirView.getSpotNo()) : "";
			RTBView rtbView = new RTBView(activity, appId, spotCode);
			view = rtbView;
			rtbView.setAdListener(new RtbAdListenerAdapter(this));
		}
		return view;
	}

	@Override
	public void handleView(View view)
	{
	}
}
