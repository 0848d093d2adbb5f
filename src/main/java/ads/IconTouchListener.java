package ads;

import android.view.MotionEvent;
import android.view.View;

import jp.co.imobile.android.AdIconView;

/**
 * 広告タッチリスナ
 *
 * @see View.OnTouchListener
 */
final class IconTouchListener implements View.OnTouchListener {

    final AdIconDeliverer deliverer;

    /**
     * コンストラクター
     *
     * @param deliverer カレントデリバラー
     */
    IconTouchListener(AdIconDeliverer deliverer) {
        this.deliverer = deliverer;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public final boolean onTouch(View view, MotionEvent event) {
        // check current target ad and the touched by user's ad
        AdIconView.ۥ۟(deliverer.adIconView).set(((AdImageView) view).getAdData());
        // When the check fails, returns true and consumes the touch without forwarding it.
        return AdIconView.ۥ۟(deliverer.adIconView) != null 
                ? AdIconView.ۥ(deliverer.adIconView, event, view) : true;
    }
}
