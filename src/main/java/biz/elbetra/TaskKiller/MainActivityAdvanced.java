package biz.elbetra.TaskKiller;

import android.app.ActivityManager;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ListView;

import java.util.ArrayList;
import java.util.HashMap;

import ads.ShortcutDeclineListener;
import ads.AdvancedAppListAdapter;
import ads.FeedbackDialogListener;
import ads.ShortcutClickListener;
import ads.ShortcutInstaller;
import ads.StartTaskDialog;

/**
 * The running apps with check boxes; the checked ones are killed after a confirm dialog.
 */
public class MainActivityAdvanced extends ActionBarActivity {

	/** Package names of the checked rows, kept by the rows' check boxes. */
	final ArrayList<String> names = new ArrayList<String>();
	/**
	 * One map per listed app, with keys "appPkgName" and "appDisplayName", in the order the
	 * processes were reported.
	 */
	final ArrayList<HashMap<String, String>> items = new ArrayList<HashMap<String, String>>();
	/**
	 * Keyed by package name, the same key as "appPkgName" in items.
	 */
	final HashMap<String, Drawable> icons = new HashMap<String, Drawable>();
	AdvancedAppListAdapter adapter;

	/**
	 * Returns the live selection list, not a copy, so changes made through it change what gets
	 * killed.
	 */
	public static ArrayList<String> getNames(MainActivityAdvanced activity) {
		return activity.names;
	}

	/**
	 * The same list; KillTaskRunnable copies it when it is constructed.
	 */
	public ArrayList<String> getSelectedApps() {
		return names;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.main_advanced);
		// The lists are filled before the adapter is built on them.
		readRunningApps();
		adapter = new AdvancedAppListAdapter(this, this, items, icons);
		((ListView) findViewById(R.id.advanced_list)).setAdapter(adapter);

		ShortcutInstaller installer = new ShortcutInstaller(this,
				Intent.ShortcutIconResource.fromContext(this, R.drawable.ic_launcher));
		// The offer is shown on each onCreate while the installer reports support.
		if (installer.isSupported()) {
			new AlertDialog.Builder(this).setMessage(R.string.advanced_shortcut_offer)
					.setPositiveButton(android.R.string.yes, new ShortcutClickListener(this, installer))
					.setNegativeButton(android.R.string.no, new ShortcutDeclineListener(this, installer)).show();
		}
	}

	/** The running processes, read as the kill tasks read them, that are apps other than this one. */
	void readRunningApps() {
		// Both lists are cleared so a refresh replaces the rows rather than appending to them.
		items.clear();
		icons.clear();
		PackageManager pm = getPackageManager();
		ActivityManager activityManager = (ActivityManager) getSystemService(ACTIVITY_SERVICE);
		for (ActivityManager.RunningAppProcessInfo process : activityManager.getRunningAppProcesses()) {
			// This app is left out, as KillTaskRunnable never kills its own process.
			if (process.processName.equals(getPackageName())) {
				continue;
			}
			try {
				ApplicationInfo ai = pm.getApplicationInfo(process.processName, PackageManager.GET_META_DATA);
				HashMap<String, String> item = new HashMap<String, String>();
				item.put("appPkgName", process.processName);
				item.put("appDisplayName", pm.getApplicationLabel(ai).toString());
				items.add(item);
				// The lookup succeeded, so the process name is also a package name here.
				icons.put(process.processName, pm.getApplicationIcon(ai));
			} catch (PackageManager.NameNotFoundException e) {
				// Processes that are not named after a package are left out.
			}
		}
	}

	/** The kill button (android:onClick in main_advanced). */
	public void onKillClick(View view) {
		new StartTaskDialog(this).show();
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		getMenuInflater().inflate(R.menu.advanced, menu);
		return super.onCreateOptionsMenu(menu);
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		switch (item.getItemId()) {
		case R.id.menu_refresh:
			// The same list objects given to the adapter in onCreate are refilled. The checked
			// names are not cleared, so a selection survives a refresh.
			readRunningApps();
			adapter.notifyDataSetChanged();
			return true;
		case R.id.menu_feedback:
			// The feedback carries the log from MainActivityAutomatic.readLog plus a device line
			// such as "MODEL Android RELEASE". No closes the dialog without a listener.
			new AlertDialog.Builder(this).setMessage(R.string.advanced_feedback_confirm)
					.setPositiveButton(android.R.string.yes, new FeedbackDialogListener(this, MainActivityAutomatic.readLog(this),
							Build.MODEL + " Android " + Build.VERSION.RELEASE + "\n"))
					.setNegativeButton(android.R.string.no, null).show();
			return true;
		case R.id.menu_settings:
			startActivity(new Intent(this, PreferencesFromXml.class));
			return true;
		case R.id.menu_help:
			startActivity(new Intent(this, HelpInHtml.class));
			return true;
		}
		// Unhandled items go to the superclass.
		return super.onOptionsItemSelected(item);
	}
}
