/*
 * Runnable that, when run, cancels the notification posted with id 0 through the given
 * NotificationManager; it also keeps a reference to its owner.
 */
package ads;

import android.app.NotificationManager;

public class TaskKillerNotificationCanceller implements Runnable {

    private final NotificationManager manager;
    final TaskKillerRunnable owner;

    TaskKillerNotificationCanceller(TaskKillerRunnable owner, NotificationManager manager) {
        this.owner = owner;
        this.manager = manager;
    }

	@Override
	public void run() {
        manager.cancel(0);
	}
	
}
