/*
 * An ExpandableAd that never loads: every request and status query reports SETTING_ERROR, and it
 * has no ad list.
 */
package ads;

import android.content.Context;

import java.util.List;

final class SettingErrorAdLoader extends ExpandableAd {

    SettingErrorAdLoader(Context context) {
        super(context, -1, -1, -1);
    }

    @Override
    final RequestStatus getRequestStatus() {
        return RequestStatus.SETTING_ERROR;
    }

    @Override
    final List getAds() {
        // Returns null rather than an empty list, so callers must check for null.
        return null;
    }

    @Override
    protected final RequestStatus requestAd(AdIconDeliveryHandler handler) {
        return RequestStatus.SETTING_ERROR;
    }
}
