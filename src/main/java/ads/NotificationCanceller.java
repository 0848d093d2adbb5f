package ads;

import android.app.NotificationManager;

/**
 * Runnable that cancels the notification with id 0; adManager is held but not used in run.
 */
public class NotificationCanceller implements Runnable {
  final AdManager adManager;
  private final NotificationManager notificationManager;

  NotificationCanceller(AdManager adManager, NotificationManager notificationManager) {
    this.adManager = adManager;
    this.notificationManager = notificationManager;
  }

  @Override
  public void run() {
    notificationManager.cancel(0);
  }
}
