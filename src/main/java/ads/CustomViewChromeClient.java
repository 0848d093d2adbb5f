/*
 * Chrome client that refuses requests from web content to show a custom view, otherwise behaving
 * as AdChromeClient.
 */
package ads;

import android.view.View;
import android.webkit.WebChromeClient;

public class CustomViewChromeClient extends AdChromeClient {
  public CustomViewChromeClient(AdViewContext adViewContext) {
    super(adViewContext);
  }
  
  @Override
  public void onShowCustomView(View view, int requestedOrientation, WebChromeClient.CustomViewCallback callback) {
    // Reports the view as hidden at once, so the page is told its custom view is gone and nothing
    // is displayed.
    callback.onCustomViewHidden();
  }
}
