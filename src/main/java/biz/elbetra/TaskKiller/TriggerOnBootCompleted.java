package biz.elbetra.TaskKiller;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import ads.AppLockSettings;

/**
 * Starts the killer service when the phone starts, but only while "Start at boot" is enabled.
 */
public class TriggerOnBootCompleted extends BroadcastReceiver {

	@Override
	public void onReceive(Context context, Intent intent) {
		// The action is checked as well, so no other intent reaching this receiver starts the
		// service. When autostart is off, nothing starts.
		if (Intent.ACTION_BOOT_COMPLETED.equals(intent.getAction())
				&& AppLockSettings.getInstance(context).isAutostart()) {
			context.startService(new Intent(context, MainService.class));
		}
	}

}
