// Stand-in for the gmsg runtime's ad session: holds what it is given, does no ad work.
package ads;

import android.webkit.WebView;

public class AdSession {
  private final AdSessionManager adManager;
  private final AdViewContext adContext;
  private final WebView webView;
  private final AdViewState adState;

  public AdSession(AdSessionManager adManager, AdViewContext adContext, WebView webView, AdViewState adState) {
    this.adManager = adManager;
    this.adContext = adContext;
    this.webView = webView;
    this.adState = adState;
  }

  public AdSessionManager getAdManager() {
    return adManager;
  }

  public AdViewContext getAdContext() {
    return adContext;
  }

  public WebView getWebView() {
    return webView;
  }

  public AdViewState getAdState() {
    return adState;
  }

  public void showOverlay(Object overlay, boolean show, int x, int y, int width, int height) {
  }

  public void placeOverlay(int x, int y, int width, int height) {
  }

  public void sendEvent(String name, String info) {
  }

  public void refresh() {
  }

  public void reportOutcome(AdLoadOutcome outcome) {
  }
}
