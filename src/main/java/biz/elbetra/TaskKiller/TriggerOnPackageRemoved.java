/*
 * When detection is on, mirrors package installs and removals into the AppLockSettings app list
 * and refreshes MainActivityAutomatic after each change.
 */
package biz.elbetra.TaskKiller;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import ads.AppLockSettings;

public class TriggerOnPackageRemoved extends BroadcastReceiver {

	@Override
	public void onReceive(Context context, Intent intent) {
		AppLockSettings settings = AppLockSettings.getInstance(context);
		if (settings.isDetect()) {
			if (Intent.ACTION_PACKAGE_REMOVED.equals(intent.getAction())) {
				// The data string has the form "package:com.example.app", and substring(8) drops
				// the eight-character "package:" prefix.
				System.out.println(intent.getDataString().substring(8));
				// Removal of this app itself is ignored.
				if (!intent.getDataString().substring(8).equals(
						context.getPackageName())) {
					String appName = intent.getDataString().substring(8);
					AppLockSettings.getInstance(context).removeApp(appName);
					MainActivityAutomatic.refresh();
				}
			} else if (Intent.ACTION_PACKAGE_ADDED
					.equals(intent.getAction())) {
				// Additions have no self check, so any installed package is added.
				String appName = intent.getDataString().substring(8);
				System.out.println(appName);
				AppLockSettings.getInstance(context).addApp(appName);
				MainActivityAutomatic.refresh();
			}
		}
	}

}
