// Stand-in for the AdStir SDK's ad view hub: holds what it is given and hands it back; does no ad work.
package com.jalreza;

import android.app.Activity;
import android.view.View;
import android.widget.RelativeLayout;

import ads.AdAdapter;
import ads.AdSdkManager;

public class AdstirView extends RelativeLayout {

	public Activity ۦ۠۟;
	public AdSdkManager ۦۣ۠;
	private final String appId;
	private final int spotNo;
	private AdAdapter adapter;
	private View adView;

	public AdstirView(Activity activity, String appId, int spotNo) {
		super(activity);
		this.ۦ۠۟ = activity;
		this.appId = appId;
		this.spotNo = spotNo;
	}

	public String getAdstirAppId() {
		return appId;
	}

	public int getSpotNo() {
		return spotNo;
	}

	/** An adapter's ad arrived; the stand-in does nothing. */
	public void ۥۢ(int sdkId) {
	}

	/** An adapter ran out of ads; the stand-in picks no other. */
	public void ۥۡ(int sdkId) {
	}

	/** No ad network is left to show; the stand-in does nothing. */
	public void ۥۡۥ() {
	}

	public static String ۥ(AdstirView view) {
		return view.appId;
	}

	public static int ۦ(AdstirView view) {
		return view.spotNo;
	}

	public static void ۥ(AdstirView view, AdAdapter adapter) {
		view.adapter = adapter;
	}

	public static void ۥ(AdstirView view, View adView) {
		view.adView = adView;
	}

	public static void ۥ(AdstirView view, boolean initialized) {
	}

	public static void ۦ(AdstirView view, boolean pending) {
	}

	public static AdAdapter ۥ۟(AdstirView view) {
		return view.adapter;
	}

	public static void ۥ۟(AdstirView view, boolean running) {
	}

	public static View ۥ۠(AdstirView view) {
		return view.adView;
	}
}
