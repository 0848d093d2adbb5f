/*
 * Runnable that removes the view overlay from the ad container reached through the overlay object,
 * so both fields must be set before it runs.
 */
package ads;

import com.google.ads.internal.ActivationOverlay;

public class OverlayRemovalTask implements Runnable {

  final ActivationOverlay overlay;
  final ActivationOverlay view;

  public OverlayRemovalTask(ActivationOverlay overlay, ActivationOverlay view) {
    this.overlay = overlay;
    this.view = view;
  }

  @Override
  public void run() {
    this.overlay.ۥۢۤۥ.adContainer.get().removeView(this.view);
  }

}
