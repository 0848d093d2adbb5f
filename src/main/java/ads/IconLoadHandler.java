/*
 * On any message, starts an icon fetch if the loader has registered icon views. It sets the
 * request builder's icon count to the number of views, then runs a new AdFetchTask2; otherwise it
 * only logs.
 */
package ads;

import android.os.Handler;
import android.os.Message;

class IconLoadHandler extends Handler {
    final AdIconLoader loader;

    IconLoadHandler(AdIconLoader loader) {
        this.loader = loader;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);

        if (loader.iconViews.size() > 0) {
            loader.requestBuilder.setIconCount(loader.iconViews.size());

            loader.fetchTask = new AdFetchTask2<>(loader);
            TaskRunner.execute(loader.fetchTask);

        } else {
            AdLog.debug("");
        }
    }
}
