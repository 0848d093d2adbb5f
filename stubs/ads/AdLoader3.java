// Stand-in for the gmsg runtime's ad loader: holds its manager reference, does no ad work.
package ads;

import java.lang.ref.WeakReference;

public class AdLoader3 {
  public WeakReference<AdSessionManager> adManager;

  public void onTouch(int x, int y, int describeContents) {
  }
}
