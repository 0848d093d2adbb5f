// Stand-in for the gmsg runtime's ad web view: a plain WebView that does no ad work.
package com.google.ads.internal;

import android.content.Context;
import android.webkit.WebView;

public class AdWebView extends WebView {
  public AdWebView(Context context) {
    super(context);
  }

  public void ۦ۠ۤ() {
  }

  public void setCustomClose(boolean customClose) {
  }
}
