/*
 * Toggles one app's lock from its list row. It reads the current "appLock" flag from the adapter's
 * shared list at the row's position and calls AppLockSettings.toggleApp with the app's name. It
 * then redraws the star and background on the captured views and writes the new flag into the same
 * map. Both branches call the same toggleApp, so the stored flag must stay in step with the
 * settings for the branch to pick the right look.
 */
package ads;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import biz.elbetra.TaskKiller.R;

import java.util.HashMap;

class AppLockClickListener implements View.OnClickListener {
	final private int position;
	final private ImageView star;
	final private LinearLayout row;

	final AppListAdapter adapter;
	
	AppLockClickListener(AppListAdapter appListAdapter,
			int position, ImageView star, LinearLayout row) {
		this.adapter = appListAdapter;
		this.position = position;
		this.star = star;
		this.row = row;
	}

	public void onClick(View v) {
		// A flag of "false", or a missing one, takes this branch and becomes "true".
		if (Boolean.parseBoolean(adapter.apps.get(position).get("appLock")) != true) { 

			AppLogger.debug( "turning on ::: " + adapter.apps.get(position).get("appName") );

			AppLockSettings settings = AppLockSettings.getInstance(adapter.context);
			settings.toggleApp(adapter.apps.get(position).get("appName"));

			star.setImageResource(R.drawable.rate_star_small_on);
			row.setBackgroundColor( 0xFF82FFAE );

			HashMap<String, String> updated = adapter.apps.get(position);
			updated.put("appLock", "true");
			adapter.apps.set(position, updated);

		} else {
			AppLogger.debug( "turning off ::: " + adapter.apps.get(position).get("appName") );

			AppLockSettings settings = AppLockSettings.getInstance(adapter.context);
			settings.toggleApp(adapter.apps.get(position).get("appName"));

			star.setImageResource(R.drawable.rate_star_small_off);
			row.setBackgroundColor(0x00FF0000);

			HashMap<String, String> updated = adapter.apps.get(position);
			updated.put("appLock", "false");
			adapter.apps.set(position, updated);

		}
	}
}
