/*
 * Builds a batch of ad slots in one pass. buildAds first uses the configured house ad rate to plan
 * how many slots are house ads, whether one slot is decided by a random draw, and how many are
 * normal. It then fills each slot through its own view holder and request task and wraps it for
 * delivery. startLoad checks readiness, hands the fetch to AdSdk's executor and keeps the
 * resulting future in pendingFuture. The slot count lives on both this object and the canvas, and
 * startLoad copies it onto the canvas again before each load.
 */
package ads;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Future;
import java.util.concurrent.RejectedExecutionException;

public final class MultiAdBuilder extends ExpandableAd {

    /**
     * Number of slots buildAds fills; it sizes the slot plan array and is copied onto the canvas
     * whenever a load starts.
     */
    public int adCount;

    MultiAdBuilder(Context context, int id, int frequency, int adSource, int adCount) {
        super(context, id, frequency, adSource);

        // expandMode is read after the superclass constructor has returned, so the canvas gets
        // whatever value that constructor left.
        canvas = new AdCanvas(id, frequency, adSource, expandMode, adCount);
        this.adCount = adCount;
    }

    @Override
    final List buildAds() {
        List result = new ArrayList();
        AdConfig adConfig = getConfig();
        adConfig.prepare();
        AdType[] types = new AdType[adCount];
        int count = 0;

        if (adConfig.hasHouseAd()) {
            // Fractional share of slots meant for house ads, e.g. 5 slots at a rate of 30 gives
            // 1.5.
            double housAdCount = adCount * ((double) adConfig.getHouseAdRate() / 100);

            // When more house ads are on hand than the share, the whole part of the share becomes
            // HOUSE slots (1.5 gives one) and the fraction is kept, so the check below adds a
            // RANDOM slot.
            if (adConfig.getHouseAdCount() > housAdCount) {
                count = (int) housAdCount;
                for (int i = 0; i < count; i++) {
                    types[i] = AdType.HOUSE;
                }
            } else {
                // Otherwise the available house ad count sets the HOUSE slots, and flooring drops
                // the fraction so no RANDOM slot is added on this path.
                housAdCount = Math.floor(housAdCount);
                count = adConfig.getHouseAdCount();
                for (int i = 0; i < count; i++) {
                    types[i] = AdType.HOUSE;
                }
            }

            // A leftover fraction gives one slot that is settled by a draw in the loop; e.g. 1.5
            // with enough stock plans HOUSE, RANDOM, then NORMAL for the rest.
            if (housAdCount % 1 != 0) {
                types[count++] = AdType.RANDOM;
            }
        }

        for (int i = count; i < adCount; i++) {
            types[i] = AdType.NORMAL;
        }


        // 参照先が破棄されてないか確認する
        Context context = getContext();
        if (context == null) {
            AdSdk.logDebug("removed week ref", this, "type:", "buildAdv");
        } else {
            adConfig.setPackageManager(context.getPackageManager());
        }

        // Each slot gets a fresh holder and request task, so the slots do not share lookup state.
        for (int i = 0; i < adCount; i++) {

            AdViewHolder viewHolder = new AdViewHolder();
            RequestTask request = adConfig.createRequestTask();

            bindHolder(viewHolder);
            request.apply(viewHolder);

            AdConfig config = getConfig();

            switch (types[i]) {
                case NORMAL: {
                    Advertisement ad = findAd(viewHolder, getAdSource());

                    // A missing or not-found normal ad falls back to a house ad only when one is
                    // available; otherwise the holder is kept as the normal lookup left it.
                    if (ad == null || ad.isNotFound()) {
                        if (config.isHouseAdAvailable()) {
                            Advertisement houseAd = findHouseAd(viewHolder, config);
                            AdSdk.logInfo("changed it into house ad from not found ad", this, ", sourceAdvertisementId:", String.valueOf(0), ", houseAdvertisementId:", String.valueOf(houseAd.getId()));
                        }
                    }
                }
                break;
                case RANDOM: {
                    // Draw in 1..100; the house ad wins when the rate is at least the draw, so a
                    // rate of 30 wins on 30 of the 100 outcomes.
                    int houseAdProbability = AdSdk.random.nextInt(100) + 1;
                    int houseAdDeliveryRage = config.getHouseAdRate();

                    AdSdk.logDebug("house ad probability ", this,
                            ", houseAd deliverRage:", String.valueOf(houseAdDeliveryRage),
                            ", probability:", String.valueOf(houseAdProbability));


                    if (houseAdDeliveryRage >= houseAdProbability && config.isHouseAdAvailable()) {
                        Advertisement ad = findHouseAd(viewHolder, config);
                        AdSdk.logInfo("select house ad", this, ", advertisementId:", String.valueOf(ad.getId()));
                    } else {
                        Advertisement ad = findAd(viewHolder, getAdSource());
                        if (ad == null || ad.isNotFound()) {
                            if (config.isHouseAdAvailable()) {
                                Advertisement houseAd = findHouseAd(viewHolder, config);
                                AdSdk.logInfo("changed it into house ad from not found ad", this, ", sourceAdvertisementId:", String.valueOf(0), ", houseAdvertisementId:", String.valueOf(houseAd.getId()));
                            }
                        }
                    }
                }
                break;
                case HOUSE:
                    Advertisement ad = findHouseAd(viewHolder, config);
                    // When no house ad is returned, the slot falls back to a normal ad lookup.
                    if (ad == null) {
                        findAd(viewHolder, getAdSource());
                    }

                    break;
                default:
                    break;
            }

            StateSource stateAd = new StateSource(viewHolder);

            // The delivery result comes from whether the holder actually ended up with a house ad,
            // not from the planned slot type.
            result.add(new ConnectionHolder(stateAd, ExpandMode.create(getConfig(), getAdSource(), stateAd.isHouseAd() ? DeliveryResult.SUCCEED_HOUSE_AD : DeliveryResult.SUCCEED_DELIVER)));
        }

        return result;
    }

    /**
     * 広告の取得を非同期で開始する
     */
    @Override
    protected final RequestStatus startLoad(AdIconDeliveryHandler handler) {

        try {
            canvas.adCount = adCount;

            AdLoadProcess process = new AdLoadProcess(this, handler);

            // Any status other than ALL_READY is returned as is, before a task is submitted.
            RequestStatus status = checkState();

            if (status != RequestStatus.ALL_READY) {
                return status;
            }

            AdSdk.logInfo("beginRequestAd -> start execute async", this);
            Future future = AdSdk.executor.submit(new AdFetchTask(this, process));
            // pendingFuture is updated only after a successful submit.
            pendingFuture.set(future);

            return RequestStatus.SUCCEED;
        } catch (RejectedExecutionException e) {
            return RequestStatus.SUCCEED;
        }
    }

}
