// Stand-in for the gmsg runtime's tracking ping: makes no network call.
package ads;

import android.content.Context;

public class TrackingUrlTask implements Runnable {
  public TrackingUrlTask(String url, Context context) {
  }

  @Override
  public void run() {
  }
}
