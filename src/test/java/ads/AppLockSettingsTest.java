package ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AppLockSettingsTest
{
	private Application app;

	@Before
	public void setUp()
	{
		// AppLockSettings keeps its state in static fields, which carry over from one test to the
		// next unless cleared.
		SettingsReset.reset();
		app = RuntimeEnvironment.getApplication();
	}

	private void addLauncherApp(String pkg, String activity)
	{
		ComponentName cn = new ComponentName(pkg, activity);
		shadowOf(app.getPackageManager()).addActivityIfNotPresent(cn);
		IntentFilter filter = new IntentFilter(Intent.ACTION_MAIN);
		filter.addCategory(Intent.CATEGORY_LAUNCHER);
		shadowOf(app.getPackageManager()).addIntentFilterForActivity(cn, filter);
	}

	private static HashMap<String, String> entry(String name, String label, boolean lock)
	{
		HashMap<String, String> map = new HashMap<String, String>();
		map.put("appName", name);
		map.put("appLabel", label);
		map.put("appLock", "" + lock);
		return map;
	}

	private static ArrayList<String> names(ArrayList<HashMap<String, String>> list)
	{
		ArrayList<String> names = new ArrayList<String>();
		for (HashMap<String, String> map : list)
			names.add(map.get("appName"));
		return names;
	}

	@Test
	public void firstRunStoresDefaults()
	{
		AppLockSettings settings = AppLockSettings.getInstance(app);
		// The preference file that getInstance fills with defaults on first run.
		SharedPreferences prefs = app.getSharedPreferences("shared_preference_test_v21_1", Context.MODE_PRIVATE);

		assertTrue(prefs.getBoolean("isEnabled", false));
		assertTrue(prefs.getBoolean("isLaunchByAdvancedMode", false));
		assertTrue(prefs.getBoolean("isNotification", false));
		assertFalse(prefs.getBoolean("isDelay", true));
		assertEquals("1", prefs.getString("delayHowLong", null));
		assertTrue(settings.isTimeToShowEmpty());
		assertTrue(settings.isRegisteredFirst());
	}

	@Test
	public void appListComesFromLauncherAppsAndSortsLockedAppsByRegisteredFirst()
	{
		addLauncherApp("com.b", "com.b.Main");
		addLauncherApp("com.a", "com.a.Main");
		addLauncherApp("com.c", "com.c.Main");
		// This app's own launcher activity is installed but must not appear in the list.
		addLauncherApp(app.getPackageName(), app.getPackageName() + ".Main");
		AppLockSettings settings = AppLockSettings.getInstance(app);

		ArrayList<HashMap<String, String>> list = settings.getAppList();
		// Names are "package/activity". With nothing locked they come out in alphabetical order.
		assertEquals(Arrays.asList("com.a/com.a.Main", "com.b/com.b.Main", "com.c/com.c.Main"), names(list));
		assertEquals("false", list.get(0).get("appLock"));
		assertFalse(settings.isTimeToShowEmpty());

		settings.toggleApp("com.c/com.c.Main");
		// While registeredFirst is on, the locked app moves to the front. Turning it off restores
		// plain order.
		assertEquals(Arrays.asList("com.c/com.c.Main", "com.a/com.a.Main", "com.b/com.b.Main"), names(settings.getAppList()));

		settings.setRegisteredFirst(false);
		assertEquals(Arrays.asList("com.a/com.a.Main", "com.b/com.b.Main", "com.c/com.c.Main"), names(settings.getAppList()));
	}

	@Test
	public void sortAppsCollapsesEntriesWithTheSameLabel()
	{
		AppLockSettings settings = AppLockSettings.getInstance(app);
		ArrayList<HashMap<String, String>> list = new ArrayList<HashMap<String, String>>();
		list.add(entry("p/.B", "Same", false));
		list.add(entry("q/.A", "Other", true));
		list.add(entry("p/.C", "Same", false));

		// Of the two "Same" entries, only the later one, "p/.C", survives.
		assertEquals(Arrays.asList("q/.A", "p/.C"), names(settings.sortApps(list)));
	}

	@Test
	public void updateAppListCarriesLockStatesOver()
	{
		AppLockSettings settings = AppLockSettings.getInstance(app);
		ArrayList<HashMap<String, String>> old = new ArrayList<HashMap<String, String>>();
		old.add(entry("a/.A", "A", true));
		old.add(entry("b/.B", "B", false));
		ArrayList<HashMap<String, String>> now = new ArrayList<HashMap<String, String>>();
		now.add(entry("a/.A", "A", false));
		now.add(entry("b/.B", "B", false));
		now.add(entry("n/.N", "N", false));

		settings.updateAppList(old, now);
		// Lock states come from the old list: "a" stays locked although the new list says false.
		// The new app "n" is locked only once autoRegister is on. Locked names are packages, not
		// activities.
		assertEquals(Arrays.asList("a"), settings.getLockedAppNames());

		settings.setAutoRegister(true);
		settings.updateAppList(old, now);
		assertEquals(Arrays.asList("a", "n"), settings.getLockedAppNames());
	}

	@Test
	public void removeAppDropsEveryActivityOfThePackageAndStoresIt()
	{
		AppLockSettings settings = AppLockSettings.getInstance(app);
		settings.setAutoRegister(true);
		settings.setAppNames(new ArrayList<String>(Arrays.asList("p/.A", "q/.B", "p/.C")));

		// Takes a package name and drops both of its activities. The reset and reload show the
		// change was stored.
		settings.removeApp("p");
		assertEquals(Arrays.asList("q"), settings.getLockedAppNames());

		SettingsReset.reset();
		assertEquals(Arrays.asList("q"), AppLockSettings.getInstance(app).getLockedAppNames());
	}

	@Test
	public void toggleAppFlipsTheLockAndLockedNamesArePackages()
	{
		AppLockSettings settings = AppLockSettings.getInstance(app);
		settings.setAppNames(new ArrayList<String>(Arrays.asList("p/.A", "q/.B", "r/.C")));
		assertTrue(settings.getLockedAppNames().isEmpty());

		settings.toggleApp("q/.B");
		settings.toggleApp("r/.C");
		// A second toggle undoes the first, so "r" ends unlocked.
		settings.toggleApp("r/.C");
		assertEquals(Arrays.asList("q"), settings.getLockedAppNames());

		SettingsReset.reset();
		assertEquals(Arrays.asList("q"), AppLockSettings.getInstance(app).getLockedAppNames());
	}

	@Test
	public void addingAnAppAlreadyListedStoresNoStaleEntry()
	{
		addLauncherApp("com.a", "com.a.Main");
		addLauncherApp("com.b", "com.b.Main");
		AppLockSettings settings = AppLockSettings.getInstance(app);
		settings.getAppList();

		// Adding a package that is already listed leaves both arrays at two entries.
		settings.addApp("com.a");
		assertEquals(Arrays.asList("com.a/com.a.Main", "com.b/com.b.Main"), Arrays.asList(AppLockSettings.appNames));
		assertEquals(2, AppLockSettings.appLocks.length);
	}
}
