// Stand-in for the gmsg runtime's ad state: a holder of the video view reference.
package ads;

import android.view.View;

import java.lang.ref.WeakReference;

public class AdViewState {
  public WeakReference<View> videoView;
}
