// Stand-in for the mediation SDK's context check: the member AdapterConfig calls.
package ads;

import android.content.Context;

public interface AdContext {
    boolean checkContext(Context context);
}
