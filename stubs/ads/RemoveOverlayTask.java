// Stand-in for the gmsg runtime's load record: a holder of the fields its tasks read.
package ads;

import android.webkit.WebView;

public class RemoveOverlayTask {
  public WebView webView;
  public String url;
  public Object pendingItem;
  public Object registeredItem;
  public AdLoader3 adLoader;
}
