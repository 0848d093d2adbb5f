package biz.elbetra.TaskKiller;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.LinearLayout;
import android.widget.ListView;

import java.io.DataInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;

import ads.LoadAppListTask;
import ads.AdSizeListener;
import ads.AppListAdapter;
import ads.AutomaticDialogClickListener;
import ads.DialogDismissListener;
import ads.DismissDialogListener;
import ads.MenuIds;
import ads.SendLogDialogListener;
import ads.SetAdapterTask;
import ads.ShortcutInstaller;
import jp.co.imobile.android.AdView;

/**
 * Automatic screen: the launcher apps, each tapped on or off the auto-kill list, under an ad slot.
 */
public class MainActivityAutomatic extends Activity {
	/**
	 * Shared with LoadAppListTask, refresh() and SetAdapterTask. These are static, so they outlive
	 * any one instance of the screen.
	 */
	public static AppListAdapter adapter;
	public static Handler handler;
	public static ListView listView;
	// Puts the adapter that LoadAppListTask or refresh() built on the list.
	public static Runnable refreshRunnable = new SetAdapterTask();

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.automatic);
		// Created on the main thread, so the runnable that refresh() posts touches the ListView on
		// the thread that owns it.
		handler = new Handler();
		listView = (ListView) findViewById(R.id.automatic_list);

		AdView adView = new AdView(this);
		((LinearLayout) findViewById(R.id.automatic_ad)).addView(adView);
		adView.setAdListener(new AdSizeListener(this, adView));
		adView.start();

		// The dialog is shown before the worker starts, so LoadAppListTask always has a showing
		// dialog to close when the list is ready.
		ProgressDialog dialog = ProgressDialog.show(this, null, getString(R.string.automatic_loading));
		new Thread(new LoadAppListTask(this, dialog)).start();

		ShortcutInstaller installer = new ShortcutInstaller(this,
				Intent.ShortcutIconResource.fromContext(this, R.drawable.ic_launcher));
		// The shortcut offer appears only when the installer reports support. Otherwise the screen
		// opens with no dialog.
		if (installer.isSupported()) {
			new AlertDialog.Builder(this).setMessage(R.string.automatic_shortcut_message)
					.setPositiveButton(android.R.string.yes, new AutomaticDialogClickListener(this, installer))
					.setNegativeButton(android.R.string.no, new DismissDialogListener(this)).show();
		}
	}

	@Override
	public void onDestroy() {
		// With listView null, a later refresh() does nothing. The static field also stops holding
		// the destroyed screen's views.
		listView = null;
		super.onDestroy();
	}

	/**
	 * Reloads the list from AppLockSettings while the screen is open; does nothing otherwise.
	 */
	public static void refresh() {
		if (listView != null) {
			// Built on the calling thread with the list's context. Only the hand-over to the
			// ListView goes through the handler.
			adapter = new AppListAdapter(listView.getContext());
			handler.post(refreshRunnable);
		}
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		menu.add(0, MenuIds.menu_settings, 0, R.string.menu_settings);
		menu.add(0, R.id.automatic_menu_help, 0, R.string.menu_help);
		menu.add(0, R.id.automatic_menu_send_log, 0, R.string.automatic_menu_send_log);
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		if (item.getItemId() == MenuIds.menu_settings) {
			startActivity(new Intent(this, PreferencesFromXml.class));
			return true;
		}
		if (item.getItemId() == R.id.automatic_menu_help) {
			startActivity(new Intent(this, HelpInHtml.class));
			return true;
		}
		if (item.getItemId() == R.id.automatic_menu_send_log) {
			// The mail body starts with the device model and Android release on their own line,
			// followed by the raw log.
			new AlertDialog.Builder(this).setMessage(R.string.automatic_send_log_message)
					.setPositiveButton(android.R.string.yes,
							new SendLogDialogListener(this, readLog(this), Build.MODEL + " Android " + Build.VERSION.RELEASE + "\n"))
					.setNegativeButton(android.R.string.no, new DialogDismissListener(this)).show();
			return true;
		}
		return super.onOptionsItemSelected(item);
	}

	// The kill log that the service writes to logs/log in the app's data directory; "" if none.
	static String readLog(Context context) {
		try {
			File log = new File(context.getApplicationInfo().dataDir, "logs/log");
			// A missing file has length 0, but FileInputStream then throws FileNotFoundException,
			// so the result is "". A file that shrinks before readFully makes it throw
			// EOFException, which also gives "".
			byte[] text = new byte[(int) log.length()];
			DataInputStream in = new DataInputStream(new FileInputStream(log));
			in.readFully(text);
			in.close();
			// Decoded with the platform's default charset.
			return new String(text);
		} catch (IOException e) {
			return "";
		}
	}
}
