/*
 * Runs one ad fetch for an AdLoader off the main thread. The background step requests the ad JSON,
 * checks the image and saves both to private files; the main-thread step copies them to _TEMP
 * files and marks the ad Received. The task reads and writes the loader's package-visible fields
 * directly, so the loader's state field is the shared signal that lets a cancel stop the work
 * between steps.
 */
package ads;

import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.util.Log;

import java.io.File;

import jp.telteza.sdk.Bead;

class AdLoadTask extends AsyncTask {

    final AdLoader adLoader;

    /**
     * Pipe-joined ids of ads already received, sent as the aid query parameter when not empty.
     */
    private String aid = "";

    public AdLoadTask(AdLoader adLoader, String aid) {
        super();
        this.adLoader = adLoader;
        this.aid = aid;
    }

    @Override
    protected Object doInBackground(Object[] params) {
        // startRequest passes an empty String array, so the cast holds and the array's contents
        // are not used.
        return runRequest((String[]) params);
    }

    protected void onCancelled() {
        super.onCancelled();
        // Runs on the main thread after cancel, so it replaces whatever state was set in between
        // with Cancelling.
        adLoader.state = AdState.Cancelling;
        Log.e(Bead.TAG, "cancel request");
    }

    @Override
    protected void onPostExecute(Object result) {
        Boolean success = (Boolean) result;
        handleResult(success);
    }

    protected void handleResult(Boolean success) {
        super.onPostExecute(success);

        String orientParam = adLoader.orientationParam(adLoader.context);
        String url = adLoader.buildUrl(adLoader.spaceId, orientParam,
                adLoader.adCount, aid);

        if (success) {

            // A cancel flagged while the fetch ran skips the copy, leaving any earlier _TEMP files
            // in place.
            if (adLoader.state != AdState.Cancelling) {
                File dataFile = adLoader.context
                        .getFileStreamPath(adLoader.dataFileName());
                // Copies are named name + _TEMP in the files directory, the same names
                // deleteCachedFiles removes.
                adLoader.copyToTempFile(adLoader.context, dataFile,
                        adLoader.dataFileName());
                File imageFile = adLoader.context
                        .getFileStreamPath(adLoader.imageFileName());
                adLoader.copyToTempFile(adLoader.context, imageFile,
                        adLoader.imageFileName());

                Log.i("Bead", "Temp Files Created");

                // needsDownload is static, so clearing it sends every AdLoader into the first
                // branch of runRequest on later runs.
                adLoader.needsDownload = false;
                adLoader.state = AdState.Received;

                Log.i(Bead.TAG, "receive ad");
                adLoader.incrementCount();

            } else {
                Log.e(Bead.TAG, "skipped receive new ad");
                adLoader.state = AdState.Cancelling;
            }
        } else {

            adLoader.state = AdState.Failed;

        }

    }

    protected Boolean runRequest(String... params) {
        Log.i(Bead.TAG, "start");
        Boolean success = false;

        // Once an ad has been received, the banner type no longer matters. A Cancelling loader
        // returns true without any fetch, so handleResult then takes its skipped branch.
        if (!adLoader.needsDownload) {

            if (adLoader.state == AdState.Cancelling) {
                Log.e(Bead.TAG, "Connection Skipped");
                success = true;
            } else {

                success = processInterstitial();
            }

        } else {

            // On the first download, Banner goes to processBanner; anything else, including the
            // null bannerType of loaders built with a DisplayType, goes to processInterstitial.
            if (adLoader.bannerType == BannerType.Banner) {
                success = processBanner();
            } else {
                success = processInterstitial();
            }
        }

        return success;
    }

    /**
     * If the loader is already Cancelling, this sets Failed and returns true without a network
     * call. Otherwise it fetches the info, then the image, and writes files only if no cancel
     * arrived in the meantime.
     */
    private boolean processInterstitial() {
        boolean success = true;
        if (adLoader.state == AdState.Cancelling) {
            Log.e(Bead.TAG, "Connection Skipped 2");
            adLoader.state = AdState.Failed;
        } else {
            adLoader.state = AdState.Connecting;
            String orientParam = adLoader.orientationParam(adLoader.context);
            String url = adLoader.buildUrl(adLoader.spaceId, orientParam,
                    adLoader.adCount, aid);
            Log.i(Bead.TAG, url);
            AdInfo adInfo = adLoader.loadAdInfo(adLoader.context, url);
            if (adInfo == null) {
                success = false;
            } else {

                // The image is fetched before anything is written, so an unreachable image fails
                // the run with no files saved.
                Bitmap bitmap = adLoader.loadBitmap(adInfo.getImageUrl());

                if (bitmap == null) {
                    success = false;
                    Log.e(Bead.TAG, "bitmap = null");

                } else {

                    // Checked again because the two network calls can take long enough for
                    // cancelRequest to run.
                    if (adLoader.state == AdState.Cancelling) {
                        success = false;
                        Log.e(Bead.TAG, "Connection Skipped 3");
                    } else {

                        FileStore.saveObject(adLoader.context, adInfo, adLoader.dataFileName());
                        FileStore.cacheImage(adLoader.context, adInfo.getImageUrl(),
                                adLoader.imageFileName());
                        // The return value comes from the download into the files directory; the
                        // data file has already been written by then.
                        success = FileStore.downloadToFilesDir(adLoader.context,
                                adInfo.getImageUrl(), adLoader.imageFileName());

                        if (!success) {

                            // Downloading marks that the ad data is saved but the image file did
                            // not arrive.
                            adLoader.state = AdState.Downloading;

                        } else {

                            // Recorded so that the next startRequest sends this id in aid.
                            adLoader.addShownId(adInfo.getAid());
                        }

                    }

                }
            }

        }

        return success;
    }

    /**
     * Takes the same steps as processInterstitial; runRequest picks it only for BannerType.Banner
     * on the first download.
     */
    private boolean processBanner() {
        boolean success = true;
        if (adLoader.state == AdState.Cancelling) {
            Log.e(Bead.TAG, "Connection Skipped 2");
            adLoader.state = AdState.Failed;
        } else {
            adLoader.state = AdState.Connecting;
            String orientParam = adLoader.orientationParam(adLoader.context);
            String url = adLoader.buildUrl(adLoader.spaceId, orientParam,
                    adLoader.adCount, aid);
            Log.i(Bead.TAG, url);
            AdInfo adInfo = adLoader.loadAdInfo(adLoader.context, url);
            if (adInfo == null) {
                success = false;
            } else {

                Bitmap bitmap = adLoader.loadBitmap(adInfo.getImageUrl());

                if (bitmap == null) {
                    success = false;
                    Log.e(Bead.TAG, "bitmap = null");

                } else {

                    if (adLoader.state == AdState.Cancelling) {
                        success = false;
                        Log.e(Bead.TAG, "Connection Skipped 3");
                    } else {

                        FileStore.saveObject(adLoader.context, adInfo, adLoader.dataFileName());
                        FileStore.cacheImage(adLoader.context, adInfo.getImageUrl(),
                                adLoader.imageFileName());
                        success = FileStore.downloadToFilesDir(adLoader.context,
                                adInfo.getImageUrl(), adLoader.imageFileName());

                        if (!success) {

                            adLoader.state = AdState.Downloading;

                        } else {

                            adLoader.addShownId(adInfo.getAid());
                        }

                    }

                }
            }

        }

        return success;
    }
}
