// Stand-in for the gmsg runtime's globals: holds a handler on the main thread.
package ads;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.atomic.AtomicReference;

public final class AdGlobals {
  private static final AdGlobals INSTANCE = new AdGlobals();

  public final AtomicReference<Handler> uiHandler = new AtomicReference<Handler>(new Handler(Looper.getMainLooper()));

  public static AdGlobals getInstance() {
    return INSTANCE;
  }
}
