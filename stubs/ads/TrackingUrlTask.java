// Stand-in for the gmsg runtime's tracking ping: holds the URL, makes no network call.
package ads;

import android.content.Context;

public class TrackingUrlTask implements Runnable {
  final String url;
  final Context context;

  public TrackingUrlTask(String url, Context context) {
    this.url = url;
    this.context = context;
  }

  @Override
  public void run() {
  }
}
