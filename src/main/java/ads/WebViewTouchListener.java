/*
 * Touch listener that consumes only move events, so the view never handles drags, while taps and
 * other actions still reach it.
 */
package ads;

import android.view.MotionEvent;
import android.view.View;

import com.google.ads.internal.AdWebView;

public class WebViewTouchListener implements View.OnTouchListener {

  final AdWebView webView;

  public WebViewTouchListener(AdWebView webView) {
    this.webView = webView;
  }

  @Override
  public boolean onTouch(View v, MotionEvent event) {
    return event.getAction() == MotionEvent.ACTION_MOVE;
  }

}
