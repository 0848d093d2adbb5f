// Stand-in for the i-mobile SDK's ad controller base: holds its context and ids, finds no ads, fetches nothing.
package ads;

import android.content.Context;

import org.json.JSONException;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Future;
import java.util.concurrent.atomic.AtomicReference;

abstract class ExpandableAd implements LogSource {
    AdCanvas canvas;
    ExpandMode expandMode = ExpandMode.COLLAPSED;
    final AtomicReference<Future> pendingFuture = new AtomicReference<Future>();

    private final WeakReference<Context> contextRef;
    private final int publisherId;
    private final int appId;
    private final int slotId;
    private final AdConfig config = new AdConfig();

    ExpandableAd(Context context, int publisherId, int appId, int slotId) {
        this.contextRef = new WeakReference<Context>(context);
        this.publisherId = publisherId;
        this.appId = appId;
        this.slotId = slotId;
    }

    @Override
    public String getLogContents() {
        return ", publisherId:" + publisherId + ", appId:" + appId + ", slotId:" + slotId;
    }

    @Override
    public String getLogTag() {
        return "(IM)ExpandableAd:";
    }

    void init() throws JSONException, AdException {
    }

    List buildAds() {
        return new ArrayList();
    }

    List getAds() {
        return null;
    }

    RequestStatus getRequestStatus() {
        return RequestStatus.ALL_READY;
    }

    RequestStatus checkState() {
        return RequestStatus.ALL_READY;
    }

    protected RequestStatus requestAd(AdIconDeliveryHandler handler) {
        return null;
    }

    protected RequestStatus startLoad(AdIconDeliveryHandler handler) {
        return null;
    }

    void apply(ExpandMode mode) {
    }

    void applyMode(ExpandMode mode) {
        expandMode = mode;
    }

    AdConfig getConfig() {
        return config;
    }

    Context getContext() {
        return contextRef.get();
    }

    int getPublisherId() {
        return publisherId;
    }

    int getAppId() {
        return appId;
    }

    int getSlotId() {
        return slotId;
    }

    int getAdSource() {
        return slotId;
    }

    void bindHolder(AdViewHolder holder) {
    }

    Advertisement findAd(AdViewHolder holder, int adSource) {
        return new Advertisement(0, true);
    }

    Advertisement findHouseAd(AdViewHolder holder, AdConfig config) {
        return null;
    }
}
