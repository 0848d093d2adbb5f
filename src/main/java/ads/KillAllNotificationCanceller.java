/*
 * Runnable that cancels the notification with id 0 through the given manager and keeps a reference
 * to its owning task.
 */
package ads;

import android.app.NotificationManager;

public class KillAllNotificationCanceller implements Runnable {
	final KillAllTask owner;

	private final NotificationManager notificationManager;

	KillAllNotificationCanceller(KillAllTask task, NotificationManager manager) {
		owner = task;
		notificationManager = manager;
	}

	@Override
	public void run() {
		notificationManager.cancel(0);
	}
}
