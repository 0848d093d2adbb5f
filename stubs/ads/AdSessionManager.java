// Stand-in for the gmsg runtime's per-ad manager: a holder of references.
package ads;

import android.app.Activity;
import android.view.ViewGroup;

import com.google.ads.internal.AdWebView;

import java.lang.ref.WeakReference;

public class AdSessionManager {
  public WeakReference<Activity> activityRef;
  public WeakReference<AdLoader3> touchListenerRef;
  public WeakReference<AdWebView> adWebView;
  public WeakReference<AdLoadController> adController;
  public WeakReference<AdRegistry> adRegistry;
  public WeakReference<ViewGroup> adContainer;
}
