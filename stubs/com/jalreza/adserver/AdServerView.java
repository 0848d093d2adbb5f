// Stand-in for the AdStir SDK's AdServer banner: never active, so AdFetcher returns at once; fetches, draws and shows nothing.
package com.jalreza.adserver;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Paint;
import android.os.Handler;
import android.widget.ViewFlipper;

import ads.AdstirAdListener;

public class AdServerView {

	private Bitmap[] bitmaps = new Bitmap[2];
	private String linkUrl;

	public static AdstirAdListener getAdListener(AdServerView view) {
		return null;
	}

	public static ViewFlipper getFlipper(AdServerView view) {
		return null;
	}

	public static Bitmap[] getBitmaps(AdServerView view) {
		return view.bitmaps;
	}

	public static boolean ۥ(AdServerView view) {
		return false;
	}

	/** Image download; the stand-in fetches nothing. */
	public static Bitmap ۥ(AdServerView view, String url) {
		return null;
	}

	public static void ۥ(AdServerView view, Exception e) {
	}

	public static Context ۦ(AdServerView view) {
		return null;
	}

	public static void ۦ(AdServerView view, String linkUrl) {
		view.linkUrl = linkUrl;
	}

	public static String ۥۦ(AdServerView view) {
		return null;
	}

	public static String ۥۨ(AdServerView view) {
		return null;
	}

	public static String ۦ۟(AdServerView view) {
		return null;
	}

	public static String ۦ۠(AdServerView view) {
		return null;
	}

	public static int ۦۡ(AdServerView view) {
		return 0;
	}

	/** Ad request; the stand-in sends nothing and answers an empty response. */
	public static String ۥ۟(AdServerView view, String url) {
		return "";
	}

	public static String ۥ۟(AdServerView view) {
		return view.linkUrl;
	}

	public static void ۥ۠(AdServerView view, String message) {
	}

	public static void ۥ۠(AdServerView view) {
	}

	public static String ۥۡ(AdServerView view, String text) {
		return text;
	}

	public static Bitmap ۥۡ(AdServerView view) {
		return null;
	}

	public static Paint ۥۢ(AdServerView view) {
		return null;
	}

	public static Handler ۥۣ(AdServerView view) {
		return null;
	}

	public static AdstirAdListener ۥۧ(AdServerView view) {
		return null;
	}
}
