package ads;

import net.nend.android.NendAdIconView;

/**
 * 
 * <code>NendAdIconView</code> の読み込み完了を受け取るリスナー。
 * 
 */
public interface IconViewListener {
    /**
     * <code>NendAdIconView</code>の読み込み完了時に呼び出される。
     * 
     * <br/>
     * 
     * @param v
     *            <code>NendAdIconView</code>
     **/
    public void onIconViewLoaded(NendAdIconView v);
}
