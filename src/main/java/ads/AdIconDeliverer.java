/*
 * Fills a grid of icon slots in an AdIconView with a batch of ads, then decides whether to
 * schedule another delivery. deliver stops early if the view is cancelled or the policy blocks
 * delivery, clears every slot, and places each ad into the first empty slot. It then takes the
 * flipper animation from the last ad and, in its finally block, hands off to scheduleDeliver.
 * onDeliverError logs the failure and hands off to scheduleRetry. All state lives in the wrapped
 * view, which IconTouchListener reaches through the package-private field.
 */
package ads;

import android.graphics.drawable.Drawable;
import android.widget.TextView;

import java.util.List;

import jp.co.imobile.android.AdIconView;

/**
 * 広告配信ボディ
 */
public final class AdIconDeliverer implements AdIconDeliveryHandler {

    /**
     * Package-private so that IconTouchListener can reach the view through its deliverer.
     */
    final AdIconView adIconView;

    public AdIconDeliverer(AdIconView adIconView) {
        this.adIconView = adIconView;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public final DeliverResult deliver(List ads) {
        // Holds the last ad processed. The finally block reads it to decide on rescheduling, so it
        // stays null whenever deliver returns before the loop starts.
        ConnectionHolder top = null;
        try {
            // dispose
            if (AdIconView.ۥ(adIconView).get()) {
                return DeliverResult.CANCEL;
            }

            // ad disabled
            if (!AdIconView.ۦ(adIconView).getPolicy().canDeliver(adIconView)) {
                return DeliverResult.CANCEL;
            }

            // ad count
            if (ads.size() == 0) {
                // An empty batch stores EMPTY and cancels. Because top is still null, the finally
                // block only logs and schedules nothing.
                AdIconView.ۥ۟(adIconView).set(AdIconData.EMPTY);
                return DeliverResult.CANCEL;
            }

            // clear current images
            for (int index = 1; index <= AdIconView.ۥ۠(adIconView); index++) {
                AdImageView imageView = (AdImageView) AdIconView.ۥۡ(adIconView).findViewById(index);
                imageView.setImageDrawable(null);
                imageView.setAdData(null);
                imageView.setOnTouchListener(null);
                TextView textView = (TextView) AdIconView.ۥۡ(adIconView).findViewById(index + 100);
                textView.setText("");
            }

            for (Object next : ads) {
                top = (ConnectionHolder) next;
                // A single ad of any other asset kind cancels the whole batch, even if earlier ads
                // were already placed. Because top is already set, the finally block may still
                // reschedule.
                if (top.adData.getAssetKind() != AssetKind.ICON
                        && top.adData.getAssetKind() != AssetKind.HOUSE_AD_ICON_IMAGE) {
                    AdIconView.ۥ۟(adIconView).set(AdIconData.EMPTY);
                    return DeliverResult.CANCEL;
                }

                AdIconData payload = top.adData;
                Drawable drawable = payload.getIconDrawable();

                // Each ad takes the first slot whose drawable is still null, and the break stops
                // after one slot. When all slots are full, the ad is not shown but still changes
                // the displayed child below.
                for (int index = 1; index <= AdIconView.ۥ۠(adIconView); index++) {
                    AdImageView imageView = (AdImageView) AdIconView.ۥۡ(adIconView).findViewById(index);
                    if (imageView.getDrawable() != null) {
                        continue;
                    }
                    imageView.setImageDrawable(drawable);
                    /**
                     * imageView ad結果を持つ
                     */
                    imageView.setAdData(payload);
                    imageView.setOnTouchListener(new IconTouchListener(this));

                    TextView textView = (TextView) AdIconView.ۥۡ(adIconView).findViewById(index + 100);
                    textView.setText(payload.getTitle());

                    break;
                }
                drawable.setCallback(null);
                // The displayed child follows each ad's asset kind in turn, so the kind of the
                // last ad in the batch decides what is shown.
                AdIconView.ۥۢ(adIconView).setDisplayedChild(payload.getAssetKind().getChildIndex());
            }
            // Animations come from the last ad in the batch. When the policy disables animation,
            // the NONE animations are installed instead.
            if (AdIconView.ۦ(adIconView).getPolicy().isAnimationEnabled()) {
                AdIconView.ۥۢ(adIconView).setOutAnimation(top.adData.getAnimationType().getOutAnimation());
                AdIconView.ۥۢ(adIconView).setInAnimation(top.adData.getAnimationType().getInAnimation());
            } else {
                AdIconView.ۥۢ(adIconView).setOutAnimation(AnimationType.NONE.getOutAnimation());
                AdIconView.ۥۢ(adIconView).setInAnimation(AnimationType.NONE.getInAnimation());
            }
            if (AdSdk.isDebugMode()) {
                AdSdk.logDebug("DisplayAdvertisementInfo", adIconView, ",advertisementId:", top.adData.toString());
            }
            return DeliverResult.SUCCEED;
        } catch (Exception ex) {
            AdSdk.logUnknownError("(IM)AdIconView:", ex);
            return DeliverResult.UNKNOWN_ERROR;
        }  finally {
            // Runs on every return, including CANCEL and caught exceptions. Only a last-seen ad
            // flagged for continuous delivery leads to scheduleDeliver.
            if (top != null && top.adData.isContinuousDelivery()) {
                scheduleDeliver();
            } else {
                AdSdk.logDebug("end of deliver for server setting", adIconView);
            }
        }
    }

    /**
     * Schedules the next delivery unless the view is disposed or the policy delivers only once.
     */
    private void scheduleDeliver() {
        try {
            if (!AdIconView.ۥ(adIconView).get()) {
                if (!AdIconView.ۦ(adIconView).getPolicy().isRepeating()) {
                    AdSdk.logDebug("end of deliver for once", adIconView);
                    return;
                }
                // EASY_MANUAL takes a separate call with no delay argument, while every other mode
                // passes 350L.
                if (AdIconView.ۦ(adIconView) == DeliveryMode.EASY_MANUAL) {
                    AdIconView.ۥۣ(adIconView);
                } else {
                    AdIconView.ۥ(adIconView, 350L);
                }
            }
        } catch (Exception ex) {
            AdSdk.logUnknownError("(IM)AdIconView:", ex);
        }
    }

    /**
     * Schedules a retry after an error unless the view is disposed or the policy forbids it.
     */
    private void scheduleRetry() {
        try {
            // Sets the flag only when it is false, so repeated errors leave it true with no
            // further effect.
            AdIconView.ۥۤ(adIconView).isInitializingAssets.compareAndSet(false, true);

            if (!AdIconView.ۥ(adIconView).get()) {
                if (!AdIconView.ۦ(adIconView).getPolicy().isRetryOnError()) {
                    AdSdk.logDebug("end of deliver for not found ad or error", adIconView);
                    return;
                }
                // 60 * 1000L evaluates to 60000, which is passed as the retry delay argument.
                AdIconView.ۥ(adIconView, 60 * 1000L);
            }
        } catch (Exception ex) {
            AdSdk.logUnknownError("(IM)AdIconView:", ex);
        }
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public final void onDeliverError(AdResult result) {
        try {
            AdSdk.logErrorMessage("view callbacked sdk error wait "
                    + "60m", adIconView, 
                    ", result:", result.getResult().toString(), 
                    ", message:", result.getMessage());
            if (AdSdk.isDebugMode()) {
                // Only in debug mode is the message, prefixed with "(IM)", passed back to the
                // view.
                AdIconView.ۥ(adIconView, "(IM)" + result.getMessage());
            }
        } catch (Exception ex) {
            AdSdk.logUnknownError("(IM)AdIconView:", ex);
        } finally {
            // Placed in finally so a retry is still considered when the logging above throws, for
            // example when getResult() returns null.
            scheduleRetry();
        }
    }
}
