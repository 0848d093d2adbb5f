package ads;

import android.view.View;
import android.webkit.WebChromeClient;

public class CustomViewChromeClient extends AdChromeClient {
  public CustomViewChromeClient(AdViewContext paramAdViewContext) {
    super(paramAdViewContext);
  }
  
  @Override
  public void onShowCustomView(View paramView, int paramInt, WebChromeClient.CustomViewCallback paramCustomViewCallback) {
    // Custom views are refused by telling the callback at once that the view is hidden.
    paramCustomViewCallback.onCustomViewHidden();
  }
}
