package ads;

import android.app.NotificationManager;

/**
 * Cancels the notification posted with id 0, and no other.
 */
public class NotificationCanceller2 implements Runnable {
	final KillAllTask owner;

	private final NotificationManager notificationManager;

	NotificationCanceller2(KillAllTask controller, NotificationManager manager) {
		owner = controller;
		notificationManager = manager;
	}

	@Override
	public void run() {
		notificationManager.cancel(0);
	}
}
