package ads;

import android.app.ActivityManager;
import android.content.Context;

import java.util.ArrayList;

/**
 * Kills the apps checked on the Advanced screen the way TaskKillTask does: the process by its pid
 * when it is running, and restartPackage. With "memorize manual kill list" on, the selection is
 * stored first, to be checked again next time.
 */
public class KillTaskRunnable implements Runnable {

	private final ArrayList<String> selectedApps;
	private final Context context;

	public KillTaskRunnable(ArrayList<String> selectedApps, Context context) {
		// A copy, since the screen's list may change while this runs.
		this.selectedApps = new ArrayList<String>(selectedApps);
		this.context = context;
	}

	@Override
	public void run() {
		AppLockSettings settings = AppLockSettings.getInstance(context);
		// The selection is saved before anything is killed, so it is stored even if the kill steps
		// below throw.
		if (settings.isMemorizeManualKillList()) {
			settings.setManualKillHistory(selectedApps.toArray(new String[0]));
		}
		ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
		for (ActivityManager.RunningAppProcessInfo process : activityManager.getRunningAppProcesses()) {
			// Matches on the exact process name, and never kills this app's own process.
			if (selectedApps.contains(process.processName) && !process.processName.equals(context.getPackageName())) {
				android.os.Process.killProcess(process.pid);
			}
		}
		// restartPackage runs for every selected name, whether or not a running process was found
		// above.
		for (String pkgname : selectedApps) {
			activityManager.restartPackage(pkgname);
		}
	}
}
