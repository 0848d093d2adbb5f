// Stand-in for the gmsg runtime's activation overlay: a plain WebView holding its ad manager.
package com.google.ads.internal;

import android.content.Context;
import android.webkit.WebView;

import ads.AdSessionManager;

public class ActivationOverlay extends WebView {
  public AdSessionManager ۥۢۤۥ;

  public ActivationOverlay(Context context) {
    super(context);
  }
}
