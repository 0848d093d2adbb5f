package ads;

import android.view.View;
import android.webkit.WebView;

/**
 * Stops and destroys the given WebView, runs the callback, optionally stops the
 * session's WebView and hides its video view, then reports the outcome to the
 * session.
 */
class WebViewCleanupTask implements Runnable {
  private final AdSession session;
  private final WebView webView;
  private final CleanupCallback callback;
  private final AdLoadOutcome target;
  private final boolean hideVideoView;

  public WebViewCleanupTask(AdSession session,
      WebView webView, CleanupCallback callback, AdLoadOutcome target,
      boolean hideVideoView) {
    this.session = session;
    this.webView = webView;
    this.callback = callback;
    this.target = target;
    this.hideVideoView = hideVideoView;
  }

  @Override
  public void run() {
    // Stop before destroy so that no load runs against a destroyed view.
    if (webView != null) {
      webView.stopLoading();
      webView.destroy();
    }
    if (callback != null) {
      callback.onCleanup();
    }
    // With the flag set, this also stops the session's own web view.
    if (hideVideoView) {
      session.getWebView().stopLoading();
      // The video view reference may be empty; hiding is then skipped.
      if (session.getAdState()
          .videoView.get() != null) {
        session.getAdState()
            .videoView.get()
            .setVisibility(View.GONE);
      }
    }
    // Always runs last, after every cleanup step, whichever parts were present.
    session.reportOutcome(target);
  }
}
