package biz.elbetra.TaskKiller;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ResolveInfo;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.io.File;
import java.io.FileWriter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import ads.AppLockSettings;
import ads.MenuIds;
import ads.SettingsReset;

@RunWith(RobolectricTestRunner.class)
public class MainActivityAutomaticTest {
	Context context = RuntimeEnvironment.getApplication();

	@Before
	public void setUp() {
		// Settings are cleared and two launcher apps installed before each test, so every list
		// starts from Camera and Mail only.
		SettingsReset.reset();
		LaunchApp.addLauncherApp("com.example.camera", "Camera");
		LaunchApp.addLauncherApp("com.example.mail", "Mail");
	}

	@Test
	public void listsLauncherAppsWithTheirLockAndTheAdSlot() throws Exception {
		// The list is loaded before the toggle, so the Mail entry exists to be locked.
		AppLockSettings.getInstance(context).getAppList();
		AppLockSettings.getInstance(context).toggleApp("com.example.mail/com.example.mail.Main");
		MainActivityAutomatic screen = open();

		// Mail is locked, so it comes before Camera.
		assertEquals(Arrays.asList("Mail", "Camera"), labels());
		// A locked row shows the "on" star on 0xFF82FFAE. An unlocked row shows the "off" star on
		// 0x00FF0000, whose alpha is 0, so it is transparent.
		assertRow(row("Mail"), R.drawable.rate_star_small_on, 0xFF82FFAE);
		assertRow(row("Camera"), R.drawable.rate_star_small_off, 0x00FF0000);
		ViewGroup adSlot = (ViewGroup) screen.findViewById(R.id.automatic_ad);
		// The ad view is 50 dp high in pixels: density 1.0 gives 50, and 2.0 gives 100.
		assertEquals((int) (50 * screen.getResources().getDisplayMetrics().density),
				adSlot.getChildAt(0).getLayoutParams().height);
	}

	@Test
	public void tapTogglesAndStoresTheLock() throws Exception {
		open();
		row("Camera").performClick();
		assertRow(row("Camera"), R.drawable.rate_star_small_on, 0xFF82FFAE);
		// Dropping the cached state makes the next read come from what the tap stored.
		SettingsReset.reset();
		assertEquals(Arrays.asList("com.example.camera"), AppLockSettings.getInstance(context).getLockedAppNames());

		row("Camera").performClick();
		assertRow(row("Camera"), R.drawable.rate_star_small_off, 0x00FF0000);
		SettingsReset.reset();
		assertTrue(AppLockSettings.getInstance(context).getLockedAppNames().isEmpty());
	}

	@Test
	public void packageAddAndRemoveUpdateTheListButNeverRemoveThisApp() throws Exception {
		open();
		LaunchApp.addLauncherApp("com.example.maps", "Maps");
		broadcast(Intent.ACTION_PACKAGE_ADDED, "com.example.maps");
		// With nothing locked, the new app is listed in alphabetical order.
		assertEquals(Arrays.asList("Camera", "Mail", "Maps"), labels());
		broadcast(Intent.ACTION_PACKAGE_REMOVED, "com.example.camera");
		assertEquals(Arrays.asList("Mail", "Maps"), labels());

		IntentFilter launcher = new IntentFilter(Intent.ACTION_MAIN);
		launcher.addCategory(Intent.CATEGORY_LAUNCHER);
		// Gives this app a launcher activity, so it can be listed like any other app.
		shadowOf(context.getPackageManager()).addIntentFilterForActivity(
				new ComponentName(context, MainActivityAutomatic.class), launcher);
		AppLockSettings.getInstance(context).addApp(context.getPackageName());
		// The list must show this app before its own removal broadcast arrives.
		MainActivityAutomatic.refresh();
		broadcast(Intent.ACTION_PACKAGE_REMOVED, context.getPackageName());
		// After its own removal broadcast, this app's row is still listed.
		assertEquals(Arrays.asList("Task Killer", "Mail", "Maps"), labels());
	}

	@Test
	public void menuOpensSettingsAndHelp() throws Exception {
		MainActivityAutomatic screen = open();
		shadowOf(screen).clickMenuItem(MenuIds.menu_settings);
		assertEquals(PreferencesFromXml.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
		shadowOf(screen).clickMenuItem(R.id.automatic_menu_help);
		assertEquals(HelpInHtml.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void sendLogYesToastsForAShortLogAndMailsARealOne() throws Exception {
		MainActivityAutomatic screen = open();
		clickSendLogYes(screen);
		// No log file yet, so yes only toasts and no mail activity starts.
		assertEquals(screen.getString(R.string.dialog_empty), ShadowToast.getTextOfLatestToast());
		assertNull(shadowOf(screen).getNextStartedActivity());

		File log = new File(screen.getApplicationInfo().dataDir, "logs/log");
		log.getParentFile().mkdirs();
		FileWriter out = new FileWriter(log);
		out.write("Apps killed: com.example.mail");
		out.close();
		clickSendLogYes(screen);
		Intent mail = shadowOf(screen).getNextStartedActivity();
		assertEquals(Intent.ACTION_SENDTO, mail.getAction());
		assertEquals("mailto:support@mail.example", mail.getDataString());
		// The mail text is the device line followed by the log file's contents.
		assertEquals(Build.MODEL + " Android " + Build.VERSION.RELEASE + "\nApps killed: com.example.mail",
				mail.getStringExtra(Intent.EXTRA_TEXT));
	}

	@Test
	@Config(qualifiers = "ja-rJP")
	public void shortcutOfferYesInstallsTheShortcut() throws Exception {
		open();
		((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		// Runs what the click posted, including the shortcut broadcast.
		shadowOf(Looper.getMainLooper()).idle();
		List<Intent> sent = shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents();
		assertEquals("com.android.launcher.action.INSTALL_SHORTCUT", sent.get(sent.size() - 1).getAction());
	}

	MainActivityAutomatic open() throws Exception {
		MainActivityAutomatic screen = Robolectric.buildActivity(MainActivityAutomatic.class).setup().get();
		// Gives LoadAppListTask time to finish and its adapter time to reach the list.
		LaunchApp.settle();
		return screen;
	}

	// Robolectric registers manifest receivers without their data scheme, so this delivers the
	// broadcast as the system does: to each receiver that the manifest resolves it to.
	void broadcast(String action, String pkg) throws Exception {
		// Package broadcasts carry the package as a "package:" URI.
		deliver(context, new Intent(action, Uri.parse("package:" + pkg)));
		shadowOf(Looper.getMainLooper()).idle();
	}

	static void deliver(Context context, Intent intent) throws Exception {
		// Each matching receiver is created fresh and called once, as the system does for manifest
		// receivers.
		for (ResolveInfo receiver : context.getPackageManager().queryBroadcastReceivers(intent, 0)) {
			((BroadcastReceiver) Class.forName(receiver.activityInfo.name).newInstance()).onReceive(context, intent);
		}
	}

	void clickSendLogYes(MainActivityAutomatic screen) {
		shadowOf(screen).clickMenuItem(R.id.automatic_menu_send_log);
		((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
	}

	List<String> labels() {
		List<String> labels = new ArrayList<String>();
		// Counts only the rows the ListView has created as children, not the adapter's full count.
		for (int i = 0; i < MainActivityAutomatic.listView.getChildCount(); i++) {
			labels.add(label((LinearLayout) MainActivityAutomatic.listView.getChildAt(i)));
		}
		return labels;
	}

	String label(LinearLayout row) {
		return ((TextView) row.findViewById(R.id.automatic_row_label)).getText().toString();
	}

	LinearLayout row(String label) {
		for (int i = 0; i < MainActivityAutomatic.listView.getChildCount(); i++) {
			LinearLayout row = (LinearLayout) MainActivityAutomatic.listView.getChildAt(i);
			if (label(row).equals(label)) {
				return row;
			}
		}
		// Null when no row has that label.
		return null;
	}

	void assertRow(LinearLayout row, int star, int colour) {
		ImageView image = (ImageView) row.findViewById(R.id.automatic_row_star);
		assertEquals(star, shadowOf(image.getDrawable()).getCreatedFromResId());
		assertEquals(colour, ((ColorDrawable) row.getBackground()).getColor());
	}
}
