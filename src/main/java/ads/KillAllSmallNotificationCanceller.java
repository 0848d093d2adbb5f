package ads;

import android.app.NotificationManager;

/**
 * Runnable that cancels the notification with id 0; owner is held but not used in run.
 */
public class KillAllSmallNotificationCanceller implements Runnable {
  final KillAllSmallTask owner;
  private final NotificationManager notificationManager;

  KillAllSmallNotificationCanceller(KillAllSmallTask owner, NotificationManager notificationManager) {
    this.owner = owner;
    this.notificationManager = notificationManager;
  }

  @Override
  public void run() {
    // Id 0 is the id KillAllSmallTask posts with, so this removes that notification.
    notificationManager.cancel(0);
  }
}
