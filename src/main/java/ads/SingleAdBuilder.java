/*
 * Builds a list holding exactly one ad slot for the configured source, choosing between a house ad
 * and a normal ad. The view holder is bound and given the request task before any ad lookup, and
 * the package manager is set on the config only while the context is still held. The filled holder
 * is then wrapped with a delivery result that reflects whether it ended up with a house ad.
 */
package ads;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

final class SingleAdBuilder extends ExpandableAd {

    SingleAdBuilder(Context context, int id, int frequency, int adSource) {
        super(context, id, frequency, adSource);

        canvas = new AdCanvas(id, frequency, adSource, expandMode);
    }

    @Override
    final List buildAds() {

        getConfig().prepare();
        AdViewHolder viewHolder = new AdViewHolder();
        RequestTask request = getConfig().createRequestTask();
        bindHolder(viewHolder);
        request.apply(viewHolder);
        AdConfig adConfig = getConfig();

        // 参照先が破棄されてないか確認する
        Context context = getContext();
        if (context == null) {
            AdSdk.logDebug("removed week ref", this, "type:", "buildAdv");
        } else {
            adConfig.setPackageManager(context.getPackageManager());
        }

        // Without house ads configured, only the normal source is searched and no fallback
        // applies.
        if (!adConfig.hasHouseAd()) {
            findAd(viewHolder, getAdSource());
        } else {
            boolean houseAdSelected = false;
            // A rate of 0 skips the draw entirely, so the normal ad path runs.
            if (adConfig.getHouseAdRate() > 0) {
                // 自社広告を表示するかどうかの抽選 1～100の間
                int houseAdProbability = AdSdk.random.nextInt(100) + 1;
                int houseAdDeliveryRage = adConfig.getHouseAdRate();

                AdSdk.logDebug("house ad probability ", this,
                        ", houseAd deliverRage:", String.valueOf(houseAdDeliveryRage),
                        ", probability:", String.valueOf(houseAdProbability));


                // A rate of 30 selects the house ad on draws 1 to 30; if no house ad is available
                // the flag stays false and the normal path runs.
                if (houseAdDeliveryRage >= houseAdProbability && adConfig.isHouseAdAvailable()) {
                    Advertisement ad = findHouseAd(viewHolder, adConfig);
                    AdSdk.logInfo("select house ad", this,
                            ", advertisementId:", String.valueOf(ad.getId()));
                    houseAdSelected = true;
                }
            }

            // 自社広告が選ばれなかった場合は通常の広告を探す
            if (!houseAdSelected) {
                // A not-found normal ad falls back to a house ad when one is available, and both
                // ids are logged.
                Advertisement before = findAd(viewHolder, getAdSource());
                if (before.isNotFound() && adConfig.isHouseAdAvailable()) {
                    Advertisement after = findHouseAd(viewHolder, adConfig);
                    AdSdk.logInfo("changed it into house ad from not found ad", this,
                            ", sourceAdvertisementId:", String.valueOf(before.getId()), ", houseAdvertisementId:", String.valueOf(after.getId()));
                }
            }
        }

        StateSource stateAd = new StateSource(viewHolder);
        List result = new ArrayList();
        result.add(new ConnectionHolder(stateAd, ExpandMode.create(getConfig(), getAdSource(),
                stateAd.isHouseAd() ? DeliveryResult.SUCCEED_HOUSE_AD : DeliveryResult.SUCCEED_DELIVER)));
        return result;
    }

}
