/*
 * Holds an ad context, an enabled flag and a readiness flag; readiness is true when no Android
 * context is given, else whatever checkContext reports.
 */
package ads;

import android.content.Context;

public class AdapterConfig {
    private AdContext adContext;
    private boolean enabled;
    private boolean ready;

    public AdapterConfig(AdContext adContext, Context context, boolean enabled) {
        this.adContext = adContext;
        this.enabled = enabled;
        if (context == null) {
            this.ready = true;
        } else {
            this.ready = adContext.checkContext(context);
        }
    }
}
