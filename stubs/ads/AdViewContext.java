// Stand-in for the gmsg runtime's ad view context: a holder of the fields its callers read.
package ads;

import android.content.Context;

public class AdViewContext {
  public ValueRef<Context> context;
  public ValueRef<AdSettings> settings;
}
