// Stand-in for the AdStir SDK's RTB ad view: holds what it is given and hands it back; never runs, so it requests and loads nothing.
package com.jalreza.rtb;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;

import java.util.HashMap;
import java.util.Map;

import ads.AdstirAdListener;

public class RTBView extends FrameLayout {

	/** What the attach and clear helpers notify. */
	public interface Callback {
		void ۥۢ۠();
		void ۥۢۡ();
	}

	private static final Map<String, String> requests = new HashMap<String, String>();

	private final Activity activity;
	private final String appId;
	private final String spot;
	private AdstirAdListener listener;
	private int waitCount;

	public RTBView(Activity activity, String appId, String spot) {
		super(activity);
		this.activity = activity;
		this.appId = appId;
		this.spot = spot;
	}

	public void setAdListener(AdstirAdListener listener) {
		this.listener = listener;
	}

	public static boolean isRunning(RTBView view) {
		return false;
	}

	public static boolean isConnected(RTBView view) {
		return false;
	}

	public static Object getRequest(RTBView view) {
		return null;
	}

	public static AdstirAdListener getListener(RTBView view) {
		return view.listener;
	}

	public static void setWaitCount(RTBView view, int waitCount) {
		view.waitCount = waitCount;
	}

	public static int getWaitCount(RTBView view) {
		return view.waitCount;
	}

	public static Handler getHandler(RTBView view) {
		return null;
	}

	public static Map<String, String> getRequestMap() {
		return requests;
	}

	public static String getRequestId(RTBView view) {
		return null;
	}

	public static Map<String, String> ۥۣۤ() {
		return requests;
	}

	public static String ۥ۟(RTBView view) {
		return null;
	}

	public static Callback ۥ۠(RTBView view) {
		return null;
	}

	public static Context ۥۡ(RTBView view) {
		return view.activity;
	}

	public static WebViewClient ۥۢ(RTBView view) {
		return null;
	}

	public static WebView ۥۣ(RTBView view) {
		return null;
	}

	public static String ۥۥ(RTBView view) {
		return view.appId;
	}

	public static String ۥۦ(RTBView view) {
		return view.spot;
	}

	/** The last two page values are not known to the stand-in. */
	public static String ۥۧ(RTBView view) {
		return null;
	}

	public static String ۥۨ(RTBView view) {
		return null;
	}
}
