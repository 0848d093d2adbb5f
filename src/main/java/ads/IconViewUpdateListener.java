/*
 * Callback interface whose single method receives a NendAdIconView.
 */
package ads;

import net.nend.android.NendAdIconView;

public interface IconViewUpdateListener {
    public void onIconViewUpdated(NendAdIconView v);
}
