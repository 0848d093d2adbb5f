package biz.elbetra.TaskKiller;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.app.ActivityManager.RunningAppProcessInfo;
import android.app.AlertDialog;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivityManager;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowProcess;
import org.robolectric.shadows.ShadowToast;

import ads.AppLockSettings;
import ads.SettingsReset;

@RunWith(RobolectricTestRunner.class)
public class MainActivityAdvancedTest
{
	private Application app;
	private ShadowActivityManager activityManager;

	@Before
	public void setUp()
	{
		SettingsReset.reset();
		app = RuntimeEnvironment.getApplication();
		activityManager = shadowOf((ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE));
		for (int i = 0; i < 3; i++)
		{
			PackageInfo info = new PackageInfo();
			info.packageName = "com.example.app" + i;
			info.applicationInfo = new ApplicationInfo();
			info.applicationInfo.packageName = info.packageName;
			info.applicationInfo.nonLocalizedLabel = "App " + i;
			shadowOf(app.getPackageManager()).installPackage(info);
		}
		// This app and a process named after no package are left out of the list.
		running(app.getPackageName(), "com.example.app0", "com.example.app1", "com.example.app0:remote", "com.example.app2");
	}

	private void running(String... processNames)
	{
		List<RunningAppProcessInfo> processes = new ArrayList<RunningAppProcessInfo>();
		for (int i = 0; i < processNames.length; i++)
		{
			processes.add(new RunningAppProcessInfo(processNames[i], 100 + i, null));
		}
		activityManager.setProcesses(processes);
	}

	private static View row(MainActivityAdvanced activity, int position)
	{
		ListView list = (ListView) activity.findViewById(R.id.advanced_list);
		return list.getAdapter().getView(position, null, list);
	}

	private static CheckBox box(MainActivityAdvanced activity, int position)
	{
		return (CheckBox) row(activity, position).findViewById(R.id.advanced_row_cb);
	}

	/** Presses the kill button, then the confirm dialog's button. */
	private static void kill(MainActivityAdvanced activity, int button)
	{
		((ViewGroup) activity.findViewById(R.id.advanced_list).getParent()).getChildAt(1).performClick();
		((AlertDialog) ShadowAlertDialog.getLatestDialog()).getButton(button).performClick();
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** The kill runs on its own thread; its last step is restartPackage of the last checked app. */
	private void awaitRestart(String pkgname) throws InterruptedException
	{
		for (int i = 0; i < 250 && !pkgname.equals(activityManager.getBackgroundPackage()); i++)
		{
			Thread.sleep(20);
		}
		assertEquals(pkgname, activityManager.getBackgroundPackage());
	}

	@Test
	public void listsRunningAppsWithCheckBoxesAndRefreshes()
	{
		MainActivityAdvanced activity = Robolectric.buildActivity(MainActivityAdvanced.class).setup().get();
		ListView list = (ListView) activity.findViewById(R.id.advanced_list);
		assertEquals(3, list.getAdapter().getCount());
		for (int i = 0; i < 3; i++)
		{
			assertEquals("App " + i, ((TextView) row(activity, i).findViewById(R.id.advanced_row_label)).getText().toString());
			assertFalse(box(activity, i).isChecked());
		}

		running("com.example.app1");
		shadowOf(activity).clickMenuItem(R.id.menu_refresh);
		assertEquals(1, list.getAdapter().getCount());
		assertEquals("App 1", ((TextView) row(activity, 0).findViewById(R.id.advanced_row_label)).getText().toString());
	}

	@Test
	public void okKillsExactlyTheCheckedApps() throws InterruptedException
	{
		MainActivityAdvanced activity = Robolectric.buildActivity(MainActivityAdvanced.class).setup().get();
		box(activity, 0).setChecked(true);
		box(activity, 1).setChecked(true);
		box(activity, 2).setChecked(true);
		box(activity, 1).setChecked(false);
		kill(activity, AlertDialog.BUTTON_POSITIVE);

		awaitRestart("com.example.app2");
		assertTrue(ShadowProcess.wasKilled(101));
		assertFalse(ShadowProcess.wasKilled(102));
		assertTrue(ShadowProcess.wasKilled(104));
		assertFalse(ShadowProcess.wasKilled(100));
	}

	@Test
	public void cancelKillsNothing()
	{
		MainActivityAdvanced activity = Robolectric.buildActivity(MainActivityAdvanced.class).setup().get();
		box(activity, 0).setChecked(true);
		kill(activity, AlertDialog.BUTTON_NEGATIVE);

		assertNull(activityManager.getBackgroundPackage());
		assertFalse(ShadowProcess.wasKilled(101));
	}

	@Test
	public void killedSelectionComesBackCheckedOnlyWhileMemorizing() throws InterruptedException
	{
		MainActivityAdvanced activity = Robolectric.buildActivity(MainActivityAdvanced.class).setup().get();
		box(activity, 1).setChecked(true);
		kill(activity, AlertDialog.BUTTON_POSITIVE);
		awaitRestart("com.example.app1");

		activity = Robolectric.buildActivity(MainActivityAdvanced.class).setup().get();
		assertEquals(Arrays.asList(false, true, false), Arrays.asList(box(activity, 0).isChecked(),
				box(activity, 1).isChecked(), box(activity, 2).isChecked()));

		AppLockSettings.getInstance(app).setMemorizeManualKillList(false);
		activity = Robolectric.buildActivity(MainActivityAdvanced.class).setup().get();
		assertFalse(box(activity, 1).isChecked());
	}

	@Test
	public void feedbackYesWithShortLogOnlyToasts()
	{
		MainActivityAdvanced activity = Robolectric.buildActivity(MainActivityAdvanced.class).setup().get();
		shadowOf(activity).clickMenuItem(R.id.menu_feedback);
		((AlertDialog) ShadowAlertDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();

		assertEquals("The log is empty.", ShadowToast.getTextOfLatestToast());
		assertNull(shadowOf(activity).getNextStartedActivity());
	}

	@Test
	public void japaneseShortcutOfferYesInstallsTheShortcut()
	{
		Locale locale = Locale.getDefault();
		Locale.setDefault(Locale.JAPAN);
		try
		{
			Robolectric.buildActivity(MainActivityAdvanced.class).setup();
			((AlertDialog) ShadowAlertDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
			shadowOf(Looper.getMainLooper()).idle();
		}
		finally
		{
			Locale.setDefault(locale);
		}
		List<Intent> broadcasts = shadowOf(app).getBroadcastIntents();
		assertEquals("com.android.launcher.action.INSTALL_SHORTCUT", broadcasts.get(broadcasts.size() - 1).getAction());
	}
}
