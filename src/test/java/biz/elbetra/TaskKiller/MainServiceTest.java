package biz.elbetra.TaskKiller;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.app.AlarmManager;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.os.Vibrator;
import android.telephony.TelephonyManager;
import android.widget.RemoteViews;
import android.widget.TextView;

import java.io.File;
import java.io.FileWriter;
import java.lang.reflect.Proxy;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivityManager;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowAppWidgetManager;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import ads.AppLockSettings;
import ads.SettingsReset;

/**
 * Each test starts with one locked app, com.victim, and one unlocked app, com.spared. The shadow
 * ActivityManager records the last package passed to killBackgroundProcesses, so killed() shows
 * what the service ended.
 */
@RunWith(RobolectricTestRunner.class)
public class MainServiceTest {
	static final String KILL_ALL = "biz.sampledev.TaskKillerPro.killAll";
	static final String REFRESH = "biz.sampledev.TaskKillerPro.refreshRAM";
	static final String KILL_SMALL = "biz.sampledev.TaskKillerPro.killAllSmall";
	static final String KILL_NOTIFICATION = "biz.sampledev.TaskKiller.killFromNotification";

	Application app;
	AppLockSettings settings;
	ActivityManager am;

	@Before
	public void setUp() throws Exception {
		SettingsReset.reset();
		// These MainService fields are static and are not cleared between tests, so each test sets
		// them back to zero here.
		MainService.screenOff = false;
		MainService.prevAvailMem = 0;
		MainService.availableMemory = 0;
		MainService.screenOffTime = 0;
		app = RuntimeEnvironment.getApplication();
		settings = AppLockSettings.getInstance(app);
		settings.setAppNames(new ArrayList<String>(Arrays.asList("com.victim/com.victim.Main", "com.spared/com.spared.Main")));
		// Only com.victim is toggled, so every kill below must reach it and leave com.spared
		// running.
		settings.toggleApp("com.victim/com.victim.Main");
		am = (ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE);
		ActivityManager.RunningTaskInfo victim = new ActivityManager.RunningTaskInfo();
		victim.baseActivity = new ComponentName("com.victim", "com.victim.Main");
		ActivityManager.RunningTaskInfo spared = new ActivityManager.RunningTaskInfo();
		spared.baseActivity = new ComponentName("com.spared", "com.spared.Main");
		// com.spared comes first in the task list, so the kill cannot simply take the first task.
		shadowOf(am).setTasks(Arrays.asList(spared, victim));
		// The service shows memory in steps of 10^6 bytes: 512345678 appears as "512.3MB".
		setAvailMem(512345678L);
		bridgeWidgetUpdates();
	}

	// Under Robolectric AppWidgetManager has no service, so updateAppWidget(ComponentName, ..) does
	// nothing; route it to that provider's widget ids the way the system does.
	void bridgeWidgetUpdates() throws Exception {
		final AppWidgetManager mgr = AppWidgetManager.getInstance(app);
		Class<?> service = Class.forName("com.android.internal.appwidget.IAppWidgetService");
		// Only updateAppWidgetProvider is forwarded; every other call on the service returns null
		// and does nothing.
		Object proxy = Proxy.newProxyInstance(service.getClassLoader(), new Class<?>[] {service}, (p, m, a) -> {
			if (m.getName().equals("updateAppWidgetProvider"))
				mgr.updateAppWidget(mgr.getAppWidgetIds((ComponentName) a[0]), (RemoteViews) a[1]);
			return null;
		});
		// This must run before the service starts, or its widget updates go to the manager's old
		// service field.
		ReflectionHelpers.setField(mgr, "mService", proxy);
	}

	void setAvailMem(long bytes) {
		ActivityManager.MemoryInfo mi = new ActivityManager.MemoryInfo();
		mi.availMem = bytes;
		shadowOf(am).setMemoryInfo(mi);
	}

	/**
	 * This is null when nothing has been killed since the last clear.
	 */
	String killed() {
		return shadowOf(am).getBackgroundPackage();
	}

	void clearKilled() {
		// The shadow keeps this package in a static field, so clearing it lets a later assertion
		// tell a new kill from an earlier one.
		ReflectionHelpers.setStaticField(ShadowActivityManager.class, "backgroundPackage", null);
	}

	MainService startService() {
		return Robolectric.buildService(MainService.class).create().get();
	}

	void broadcast(String action) {
		app.sendBroadcast(new Intent(action));
		// Receivers run on the main looper, so without idle() the broadcast is not handled before
		// the assertions.
		shadowOf(Looper.getMainLooper()).idle();
	}

	ShadowAlarmManager alarms() {
		return shadowOf((AlarmManager) app.getSystemService(Context.ALARM_SERVICE));
	}

	NotificationManager nm() {
		return (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
	}

	File log() {
		return new File(app.getApplicationInfo().dataDir, "logs/log");
	}

	int createWidget(Class<? extends android.appwidget.AppWidgetProvider> provider, int layout) {
		return shadowOf(AppWidgetManager.getInstance(app)).createWidget(provider, layout);
	}

	String widgetText(int id, int view) {
		return ((TextView) shadowOf(AppWidgetManager.getInstance(app)).getViewFor(id).findViewById(view)).getText().toString();
	}

	List<String> registeredActions() {
		List<String> actions = new ArrayList<String>();
		for (ShadowApplication.Wrapper w : shadowOf(app).getRegisteredReceivers())
			for (int i = 0; i < w.intentFilter.countActions(); i++)
				actions.add(w.intentFilter.getAction(i));
		return actions;
	}

	@Test
	public void launchStartsServiceAndOpensScreenByLaunchMode() {
		MainActivity main = Robolectric.buildActivity(MainActivity.class).create().get();
		// The service starts whichever screen the launch mode picks.
		assertEquals(MainService.class.getName(), shadowOf(app).getNextStartedService().getComponent().getClassName());
		assertEquals(MainActivityAdvanced.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
		assertTrue(main.isFinishing());

		settings.setLaunchByAdvancedMode(false);
		main = Robolectric.buildActivity(MainActivity.class).create().get();
		assertEquals(MainActivityAutomatic.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void serviceStartRegistersReceiversAndTheNotificationKillerKills() throws Exception {
		settings.setShowNotificationKiller(true);
		startService();
		assertEquals(app.getPackageName(), MainService.packageName);
		assertTrue(registeredActions().containsAll(Arrays.asList(KILL_ALL, REFRESH, KILL_SMALL, KILL_NOTIFICATION,
				Intent.ACTION_SCREEN_OFF, Intent.ACTION_SCREEN_ON)));

		// Id 5 is the kill notification; the memory report uses id 0.
		Notification killer = shadowOf(nm()).getNotification(5);
		assertEquals("Kill apps", killer.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
		killer.contentIntent.send();
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals("com.victim", killed());
		assertEquals(100, shadowOf((Vibrator) app.getSystemService(Context.VIBRATOR_SERVICE)).getMilliseconds());
	}

	@Test
	public void screenOffKillsLockedAppsAtOnceWithoutAlarm() {
		startService();
		broadcast(Intent.ACTION_SCREEN_OFF);
		assertEquals("com.victim", killed());
		assertTrue(MainService.screenOff);
		assertEquals(512345678L, MainService.prevAvailMem);
		// Without the delay setting, the kill happens inside the broadcast and no alarm is left.
		assertNull(alarms().peekNextScheduledAlarm());
	}

	@Test
	public void firstServiceStartStoresTheAppListSoScreenOffAndSettingsWork() {
		SettingsReset.reset();
		// Emptying this preferences file makes this a first run with no locked app, so screen-off
		// must kill nothing.
		app.getSharedPreferences("shared_preference_test_v21_1", Context.MODE_PRIVATE).edit().clear().commit();
		startService();
		broadcast(Intent.ACTION_SCREEN_OFF);
		assertNull(killed());

		// A setting written after that first start must survive a reload, which needs the app list
		// to have been stored.
		AppLockSettings.getInstance(app).setDelay(true);
		SettingsReset.reset();
		assertTrue(AppLockSettings.getInstance(app).isDelay());
	}

	@Test
	public void bootStartsServiceOnlyWithStartAtBootOn() throws Exception {
		bootCompleted();
		assertEquals(MainService.class.getName(), shadowOf(app).getNextStartedService().getComponent().getClassName());
		settings.setAutostart(false);
		bootCompleted();
		assertNull(shadowOf(app).getNextStartedService());
	}

	void bootCompleted() throws Exception {
		MainActivityAutomaticTest.deliver(app, new Intent(Intent.ACTION_BOOT_COMPLETED));
	}

	@Test
	public void screenOffDuringCallKillsNothing() {
		startService();
		shadowOf((TelephonyManager) app.getSystemService(Context.TELEPHONY_SERVICE)).setCallState(TelephonyManager.CALL_STATE_RINGING);
		broadcast(Intent.ACTION_SCREEN_OFF);
		assertNull(killed());
		// During a ringing call, screen-off is ignored entirely, and even the screenOff flag stays
		// false.
		assertFalse(MainService.screenOff);
	}

	@Test
	public void screenOffWithDelaySetsAlarmThatKills() {
		settings.setDelay(true);
		startService();
		long now = System.currentTimeMillis();
		broadcast(Intent.ACTION_SCREEN_OFF);
		assertNull(killed());
		ShadowAlarmManager.ScheduledAlarm alarm = alarms().peekNextScheduledAlarm();
		assertEquals(AlarmManager.RTC_WAKEUP, alarm.type);
		// The default delay is "1" minute, which is 60000 ms; 5000 ms of slack covers the time
		// between reading now and the broadcast.
		assertEquals(now + 60000, alarm.triggerAtTime, 5000);
		assertEquals(MainService.KillReceiver.class.getName(), shadowOf(alarm.operation).getSavedIntent().getComponent().getClassName());

		alarms().fireAlarm(alarm);
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals("com.victim", killed());
		assertTrue(MainService.screenOff);
	}

	@Test
	public void screenOnBeforeDelayedKillCancelsAlarmAndLogsIt() throws Exception {
		settings.setDelay(true);
		settings.setSaveLog(true);
		startService();
		broadcast(Intent.ACTION_SCREEN_OFF);
		broadcast(Intent.ACTION_SCREEN_ON);
		// Turning the screen on before the alarm fires must drop the alarm, so nothing is killed
		// later.
		assertNull(alarms().peekNextScheduledAlarm());
		assertNull(killed());
		String text = new String(Files.readAllBytes(log().toPath()), "UTF-8");
		assertTrue(text.contains("Screen turned off"));
		assertTrue(text.contains("Killing process cancelled"));
	}

	@Test
	public void screenOnReportsMemoryByToastAndNotification() {
		settings.setToast(true);
		startService();
		broadcast(Intent.ACTION_SCREEN_OFF);
		setAvailMem(612345678L);
		broadcast(Intent.ACTION_SCREEN_ON);
		// 612345678 − 512345678 = 100000000 bytes, shown as "100.0MB freed".
		assertEquals("512.3MB free before, 612.3MB free now, 100.0MB freed", ShadowToast.getTextOfLatestToast());
		assertEquals("100.0MB freed", shadowOf(nm()).getNotification(0).extras.getCharSequence(Notification.EXTRA_TEXT).toString());
		assertFalse(MainService.screenOff);
		// Without the persist setting, the memory notification is gone within 10 seconds.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
		assertEquals(0, shadowOf(nm()).size());

		// Show-available picks the memory now free; the persist setting keeps the notification.
		settings.setShowAvail(true);
		settings.setIconShouldLast(true);
		broadcast(Intent.ACTION_SCREEN_OFF);
		broadcast(Intent.ACTION_SCREEN_ON);
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
		// With showAvail on, the notification shows the memory free now, not the amount freed.
		assertEquals("612.3MB available", shadowOf(nm()).getNotification(0).extras.getCharSequence(Notification.EXTRA_TEXT).toString());
	}

	@Test
	public void memoryOfAGigabyteOrMoreIsShownInGB() {
		settings.setToast(true);
		startService();
		setAvailMem(1512345678L);
		broadcast(Intent.ACTION_SCREEN_OFF);
		setAvailMem(2612345678L);
		broadcast(Intent.ACTION_SCREEN_ON);
		// At 10^9 bytes and above the unit is GB: 2612345678 − 1512345678 = 1100000000, shown as
		// "1.1GB".
		assertEquals("1.5GB free before, 2.6GB free now, 1.1GB freed", ShadowToast.getTextOfLatestToast());

		int large = createWidget(KillingWidget.class, R.layout.widget_layout);
		// A new widget shows the last memory reading before any refresh.
		assertEquals("2.6GB", widgetText(large, R.id.txt_free));
		setAvailMem(3712345678L);
		broadcast(REFRESH);
		assertEquals("3.7GB", widgetText(large, R.id.txt_free));
		broadcast(KILL_ALL);
		// When nothing is freed, the text uses "0byte" and not "0.0MB".
		assertEquals("3.7GB free before, 3.7GB free now, 0byte freed", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void anEmptyTaskListStillKillsTheListedProcesses() {
		// With no tasks and ignoreFront on, the kill must come from the running process list.
		shadowOf(am).setTasks(new ArrayList<ActivityManager.RunningTaskInfo>());
		shadowOf(am).setProcesses(Arrays.asList(new ActivityManager.RunningAppProcessInfo("com.victim", 4321, null)));
		settings.setIgnoreFront(true);
		settings.setDelay(true);
		startService();
		broadcast(Intent.ACTION_SCREEN_OFF);
		alarms().fireAlarm(alarms().peekNextScheduledAlarm());
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals("com.victim", killed());

		settings.setDelay(false);
		// Each kill path, not just the delayed one, must use the process list.
		for (String action : new String[] { Intent.ACTION_SCREEN_OFF, KILL_ALL, KILL_SMALL }) {
			clearKilled();
			broadcast(action);
			assertEquals(action, "com.victim", killed());
		}
	}

	@Test
	public void destroyedServiceLeavesNoReceiverBehind() {
		// After destroy, none of the service's receivers may stay registered.
		Robolectric.buildService(MainService.class).create().destroy();
		List<String> actions = registeredActions();
		assertFalse(actions.contains(KILL_ALL));
		assertFalse(actions.contains(Intent.ACTION_SCREEN_OFF));
	}

	@Test
	public void widgetBroadcastsKillRefreshAndRedrawTheWidgets() {
		settings.setToast(true);
		startService();
		int large = createWidget(KillingWidget.class, R.layout.widget_layout);
		int small = createWidget(KillingWidgetSmall.class, R.layout.widget_layout_small);

		setAvailMem(612345678L);
		broadcast(REFRESH);
		assertNull(killed());
		assertEquals("612.3MB", widgetText(large, R.id.txt_free));

		setAvailMem(512345678L);
		broadcast(KILL_ALL);
		assertEquals("com.victim", killed());
		assertEquals("512.3MB", widgetText(large, R.id.txt_free));
		assertEquals("512.3MB free before, 512.3MB free now, 0byte freed", ShadowToast.getTextOfLatestToast());

		clearKilled();
		setAvailMem(712345678L);
		broadcast(KILL_SMALL);
		assertEquals("com.victim", killed());
		assertEquals("712.3MB", widgetText(small, R.id.txt_free_small));
		assertEquals(100, shadowOf((Vibrator) app.getSystemService(Context.VIBRATOR_SERVICE)).getMilliseconds());
	}

	@Test
	public void widgetShowsFreeMemoryAndItsButtonSendsTheKill() {
		startService();
		int id = createWidget(KillingWidget.class, R.layout.widget_layout);
		assertEquals("512.3MB", widgetText(id, R.id.txt_free));
		shadowOf(AppWidgetManager.getInstance(app)).getViewFor(id).findViewById(R.id.btn_kill).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals("com.victim", killed());

		// Android sends APPWIDGET_ENABLED per provider; the shadow keeps one flag for all.
		ReflectionHelpers.setStaticField(ShadowAppWidgetManager.class, "isWidgetsEnabled", false);
		int small = createWidget(KillingWidgetSmall.class, R.layout.widget_layout_small);
		assertEquals("512.3MB", widgetText(small, R.id.txt_free_small));
	}

	@Test
	public void killLogIsTrimmedToItsLast500Lines() throws Exception {
		settings.setSaveLog(true);
		log().getParentFile().mkdirs();
		FileWriter w = new FileWriter(log());
		// The log holds 600 old lines before the service writes anything.
		for (int i = 1; i <= 600; i++)
			w.write("old " + i + "\n");
		w.close();
		startService();
		broadcast(Intent.ACTION_SCREEN_OFF);
		List<String> lines = Files.readAllLines(log().toPath());
		// The screen-off entry keeps old 101-600 and adds 8 lines; the kill entry then keeps the
		// last 500 of those 508.
		assertEquals("old 109", lines.get(0));
		String text = String.join("\n", lines);
		assertTrue(text.contains("Screen turned off"));
		assertTrue(text.contains("Terminating ::: com.victim"));
		assertFalse(text.contains("Terminating ::: com.spared"));
	}
}
