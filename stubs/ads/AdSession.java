// Stand-in for the gmsg runtime's ad session: does no ad work.
package ads;

import android.webkit.WebView;

public class AdSession {
  public AdSessionManager getAdManager() {
    return null;
  }

  public AdViewContext getAdContext() {
    return null;
  }

  public WebView getWebView() {
    return null;
  }

  public AdViewState getAdState() {
    return null;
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
