/*
 * Runnable that cancels the notification with id 0; ScreenReceiver posts it after a delay to
 * remove its memory notification.
 */
package ads;

import android.app.NotificationManager;

public class NotificationCanceler implements Runnable {

    final ScreenReceiver receiver;
    private final NotificationManager nm;

    NotificationCanceler(ScreenReceiver screenReceiver, NotificationManager nm){
        this.receiver = screenReceiver;
        this.nm= nm;
    }

    @Override
    public void run() {
        nm.cancel(0);
    }
}
