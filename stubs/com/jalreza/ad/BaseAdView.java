// Stand-in for the AdStir SDK's HTML ad view base: holds its context, loads no HTML and does no ad work.
package com.jalreza.ad;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;

import ads.AdFailureReason;

public abstract class BaseAdView extends FrameLayout {

	/** What the view's helpers report to. */
	public interface Listener {
		void onLoaded(BaseAdView adView);
		void onFailed(BaseAdView adView);
		void onFailed(BaseAdView adView, AdFailureReason reason);
	}

	/** Load states that the helpers compare. */
	public enum State { Loading, Cancelled }

	private State state;

	public BaseAdView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public abstract String getHtml();

	public void start() {
	}

	public void stop() {
	}

	public static String ۥۡۦ() {
		return "BaseAdView";
	}

	public static Context ۥ۟(BaseAdView view) {
		return view.getContext();
	}

	public static WebViewClient ۥ۠(BaseAdView view) {
		return null;
	}

	public static Listener ۥۣ(BaseAdView view) {
		return null;
	}

	/** The refresh interval passed; the stand-in reloads nothing. */
	public static void ۥۤ(BaseAdView view) {
	}

	public static WebView ۥۡ(BaseAdView view) {
		return null;
	}

	public static State ۥۢ(BaseAdView view) {
		return view.state;
	}

	public static State ۥۡۧ() {
		return State.Loading;
	}

	public static State ۥۡۨ() {
		return State.Cancelled;
	}

	public static void ۥ(BaseAdView view, State state) {
		view.state = state;
	}
}
