/*
 * Holds one ad space's request settings plus the state that AdLoadTask reads and writes.
 * startRequest starts a task that calls back into buildUrl, orientationParam, loadAdInfo,
 * loadBitmap and the file-name helpers. The ad ends up in private files named after spaceId, with
 * _TEMP copies. cancelRequest and deleteCachedFiles stop the work and clean up, and sendBeacon
 * makes a separate impression call.
 */
package ads;

import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.StrictMode;
import android.util.Log;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;
import java.util.Scanner;
import java.util.Timer;
import java.util.concurrent.RejectedExecutionException;

import jp.telteza.sdk.Bead;

import org.apache.http.conn.HttpHostConnectException;

/**
 * 広告をロード、ファイルとして保存する
 */
public class AdLoader {

    /**
     * Static, so one value is shared by every AdLoader; AdLoadTask clears it after the first
     * received ad, and no code here sets it true again.
     */
    static boolean needsDownload = true;

    /**
     * Number of ads received, raised by AdLoadTask and sent as the count parameter.
     */
    int adCount = 0;

    /**
     * Ids of received ads in arrival order, kept free of duplicates by addShownId.
     */
    private List<Integer> shownIds = new ArrayList<Integer>();

    private OrientationMode orientationMode = OrientationMode.Auto;

    /**
     * Each constructor sets either displayType or bannerType, so the other one stays null.
     */
    private DisplayType displayType = null;

    BannerType bannerType = null;

    Context context = null;

    private static String cachedString = null;

    String spaceId = "";

    /**
     * Only the most recently started task is kept, so cancelRequest cancels just that one.
     */
    private AdLoadTask loadTask;

    private NetworkHelper networkHelper = new NetworkHelper();

    private AdParams adParams = new AdParams();

    private Timer timer = new Timer();

    AdState state = AdState.Waiting;

    public AdLoader(Context context, String spaceId, OrientationMode mode,
                    DisplayType displayType) {
        this.context = context;
        this.spaceId = spaceId;
        this.orientationMode = mode;
        this.displayType = displayType;

    }

    public AdLoader(Context context, String spaceId, OrientationMode mode,
                    BannerType bannerType) {
        this.context = context;
        this.spaceId = spaceId;
        this.orientationMode = mode;
        this.bannerType = bannerType;

    }

    /**
     * Sends a GET to the beacon URL, adding impid as a query parameter when it is non-null,
     * synchronously on the calling thread, and logs the response body; I/O errors are printed, not
     * thrown.
     */
    public void sendBeacon(String impid) {
        String beacon = "";

        Uri.Builder builder = new Uri.Builder();
        builder.scheme("http");
        builder.authority("d.promo-server.example");
        builder.path("/imp/beacon.gif");

        if (impid != null) {
            builder.appendQueryParameter("impid", impid);
        }

        beacon = builder.build().toString();

        HttpURLConnection urlc = null;

        try {
            urlc = (HttpURLConnection) new URL(beacon).openConnection();
            InputStream in = new BufferedInputStream(urlc.getInputStream());
            Log.i("BEAD POST ", beacon);
            Log.i("BEAD RESPONSE: ", readStream(in));

        } catch (MalformedURLException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            urlc.disconnect();
        }
    }

    private String readStream(InputStream in) {
        // The \\A delimiter makes the whole stream a single token; on an empty stream, next()
        // throws NoSuchElementException.
        return new Scanner(in).useDelimiter("\\A").next();
    }

    public void cancelRequest() {

        // Set before cancelling so the task's checks between steps see it. The state then ends as
        // Failed here, though the task's onCancelled may later set Cancelling again.
        state = AdState.Cancelling;

        if (loadTask != null) {
            loadTask.cancel(true);
        }
        Log.e("BEAD", "cancelling Request 1");

        state = AdState.Failed;

    }

    /**
     * Removes the data and image files and their _TEMP copies; does nothing when context is null.
     */
    public void deleteCachedFiles() {
        if (context != null) {
            context.deleteFile(dataFileName());
            context.deleteFile(dataFileName() + "_TEMP");
            context.deleteFile(imageFileName());
            context.deleteFile(imageFileName() + "_TEMP");
        }
    }

    /**
     * Copies storedFile into the files directory as fileName + _TEMP, replacing any earlier copy;
     * an IOException, such as one from a missing source file, is only logged.
     */
    final void copyToTempFile(Context context, File storedFile,
                              String fileName) {

        File temp = context.getFilesDir();
        try (InputStream is = new BufferedInputStream(new FileInputStream(
                    storedFile));
             OutputStream os = new FileOutputStream(new File(temp, fileName + "_TEMP"))) {

            copyStream(is, os);

            os.flush();

        } catch (IOException e) {
            Log.e("tag", "Failed to copy asset file: " + fileName, e);

        }
    }

    private void copyStream(InputStream input, OutputStream output)
            throws IOException {
        // Copies in chunks of up to 10000 bytes until read returns -1.
        byte[] buffer = new byte[10000];

        int bytesRead;
        while ((bytesRead = input.read(buffer)) != -1) {
            output.write(buffer, 0, bytesRead);
        }
    }

    final Bitmap loadBitmap(String url) {

        return networkHelper.downloadBitmap(url);

    }

    final AdInfo loadAdInfo(Context context, String url) {

        AdInfo adInfo = null;
        // Above API 9, all operations, network included, are permitted on the calling thread,
        // which from AdLoadTask is its background thread.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.GINGERBREAD) {
            StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
            StrictMode.setThreadPolicy(policy);
        }

            String json = networkHelper.fetchJson(context, url, new AdParams());

            if (json == null) {
                Log.e(Bead.TAG, "fail receive ad");
                return null;
            } else if ("{}".equals(json)) {
                if (bannerType != BannerType.Banner) {
                    Log.e(Bead.TAG, "empty JSON ad " + displayType.toString());
                }

                json = networkHelper.fetchString(url);
            }

            adInfo = AdParser.parse(json);

            if (adInfo != null) {
                return adInfo;
            }

        // Null is returned on parse failure; the log line names bannerType for banners and
        // displayType otherwise.
        if (bannerType == BannerType.Banner) {

            Log.e(Bead.TAG, "empty ad Parser " + bannerType.toString());

            return adInfo;
        }
        Log.e(Bead.TAG, "empty ad Parser " + displayType.toString());
        return adInfo;
    }

    final void addShownId(int id) {
        // 重複するIDを弾く
        if (!shownIds.contains(id)) {
            shownIds.add(id);
        }
    }

    final void incrementCount() {
        adCount++;
    }

    /**
     * Joins ids with |, so [12, 7] becomes 12|7, and an empty list becomes an empty string, which
     * buildUrl omits.
     */
    private String joinShownIds() {

        StringBuilder sb = new StringBuilder();
        boolean first = true;
        for (int id : shownIds) {
            if (!first) {
                sb.append("|");
            }
            sb.append(id);
            first = false;
        }
        return sb.toString();
    }

    /**
     * Returns an empty string when spaceId is null or empty. For example, sid abc, Icon display,
     * portrait, count 2 and aid 12|7 give the query
     * sid=abc&cparam=alertad&version=2.6&orientation=portrait&app=1&count=2&aid=12%7C7&mimp=1,
     * with | percent-encoded by Uri.Builder.
     */
    public String buildUrl(String spaceId, String orient, int adCount, String aid) {

        String url = "";
        if (spaceId != null && !"".equals(spaceId)) {
            Uri.Builder builder = new Uri.Builder();
            builder.scheme("http");

            builder.authority("d.promo-server.example");
            builder.path("/ad/json/");
            builder.appendQueryParameter("sid", spaceId);
            if (displayType == DisplayType.Icon || displayType == DisplayType.IconText) {
                builder.appendQueryParameter("cparam", "alertad");
            }

            builder.appendQueryParameter("version", "2.6");

            if (orient != null && !"".equals(orient)) {
                builder.appendQueryParameter("orientation", orient);
            }
            builder.appendQueryParameter("app", Integer.toString(1));
            builder.appendQueryParameter("count", Integer.toString(adCount));

            if (!"".equals(aid)) {
                builder.appendQueryParameter("aid", aid);
            }
            builder.appendQueryParameter("mimp", "1");

            url = builder.build().toString();
        }
        return url;
    }

    public String orientationParam(Context context) {

        OrientationMode currentMode = orientationMode;
        // Auto resolves from the current configuration: only ORIENTATION_LANDSCAPE maps to
        // landscape, and every other value maps to portrait.
        if (OrientationMode.Auto == orientationMode) {

            int orientation = context.getResources().getConfiguration().orientation;

            if (Configuration.ORIENTATION_LANDSCAPE == orientation) {

                currentMode = OrientationMode.Landscape;

            } else {

                currentMode = OrientationMode.Portrait;

            }
        }

        if (OrientationMode.Landscape == currentMode) {

            return "landscape";

        } else {

            return "portrait";

        }
    }

    public void startRequest() {
        // Resets the state, then starts a new task with a snapshot of the shown ids; with a null
        // context no task starts and the state stays Waiting. A RejectedExecutionException from
        // the executor sets Failed.
        state = AdState.Waiting;
        if (context != null) {
            try {
                String aid = joinShownIds();
                loadTask = new AdLoadTask(this, aid);
                loadTask.execute(new String[0]);
            } catch (RejectedExecutionException e) {
                Log.i(Bead.TAG, "request failed");
                state = AdState.Failed;
            }
        }
    }

    /**
     * File names are keyed by spaceId, so loaders for the same space share and overwrite the same
     * files.
     */
    public String dataFileName() {
        return "__bead_opt_data__" + spaceId;
    }

    public String imageFileName() {
        return "__bead_opt_image__" + spaceId;
    }

    public AdState getState() {
        return state;
    }

}
