/*
 * Keeps an app-locking tool's settings and its list of launcher apps, each with a lock flag, in
 * static fields mirrored into one SharedPreferences file. getInstance builds the single instance,
 * and its constructor loads every setting; on first run it writes defaults and leaves the app
 * arrays null. The app list lives in two parallel arrays, appNames of flattened "package/activity"
 * component strings and appLocks, stored as comma-joined strings under appNameArray and
 * appLockArray. Each list method rebuilds both arrays, commits them, then replaces the static
 * references. getAppList and addApp resolve labels through PackageManager and order entries with
 * sortApps, while initAppList merges a fresh launcher scan with the existing flags through
 * updateAppList.
 */
package ads;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Singleton whose constructor is private and whose fields, apart from lock and appList, are all
 * static, so values written through any reference are shared; the private lock object guards
 * addApp, removeApp and getAppList.
 */
public class AppLockSettings
{
	// --- Check functions ---
	public boolean isDetect()
	{
		return detect;
	}

	public boolean isEnabled()
	{
		return enabled;
	}

	/**
	 * True only while no timeToShow key has been stored: the constructor defaults it to "empty",
	 * and setAppNames later writes "0/1".
	 */
	public boolean isTimeToShowEmpty()
	{
		System.out.println("Timetoshow is 67589562349-723456-85234 +++ "
				+ timeToShow);
		return timeToShow.equals("empty");
	}

	/**
	 * Always reports true; no setting is consulted.
	 */
	public boolean isAvailable()
	{
		return true;
	}

	public boolean isAutostart()
	{
		return autostart;
	}

	public boolean isDelay()
	{
		return delay;
	}

	public boolean isIconShouldLast()
	{
		return iconShouldLast;
	}

	public boolean isIgnoreFront()
	{
		return ignoreFront;
	}

	public boolean isLaunchByAdvancedMode()
	{
		return launchByAdvancedMode;
	}

	public boolean isMemorizeManualKillList()
	{
		return memorizeManualKillList;
	}

	public boolean isServiceToBeKilled()
	{
		return serviceToBeKilled;
	}

	public boolean isAutoRegister()
	{
		return autoRegister;
	}

	public boolean isNotification()
	{
		return notification;
	}

	public boolean isRegisteredFirst()
	{
		return registeredFirst;
	}

	public boolean isSaveAppLabel()
	{
		return saveAppLabel;
	}

	public boolean isSaveLog()
	{
		return saveLog;
	}

	public boolean isShowAvail()
	{
		return showAvail;
	}

	public boolean isShowNotificationKiller()
	{
		return showNotificationKiller;
	}

	public boolean isToast()
	{
		return toast;
	}

	public boolean isVibrateOnWidget()
	{
		return vibrateOnWidget;
	}

	/**
	 * Each setter of this shape updates the static field and commits through the shared editor
	 * made in the constructor, so the value is on disk when the call returns.
	 */
	public void setDetect(boolean bool)
	{
		detect = bool;
		AppLockSettings.editor.putBoolean("isDetect", detect);
		AppLockSettings.editor.commit();
	}

	public void setIconShouldLast(boolean iconShouldLast)
	{
		this.iconShouldLast = iconShouldLast;
		AppLockSettings.editor.putBoolean("isIconShouldLast", this.iconShouldLast);
		AppLockSettings.editor.commit();
	}

	public void setAutoRegister(boolean bool)
	{
		autoRegister = bool;
		AppLockSettings.editor.putBoolean("isAutoRegister", autoRegister);
		AppLockSettings.editor.commit();
	}

	/**
	 * Replaces the whole list with the given components in the same order, and every flag starts
	 * as the current auto-register setting, so with auto-register on all apps come out locked.
	 * Writing "0/1" to timeToShow ends the first-run state, so isTimeToShowEmpty turns false and a
	 * later constructor loads the arrays from storage. All three keys are committed together
	 * before the static arrays change.
	 */
	public void setAppNames(ArrayList<String> appList)
	{
		String [ ] appNames = new String[appList.size()];
		boolean [ ] appLocks = new boolean[appList.size()];

		for ( int i = 0; i < appList.size(); i++ )
		{
			appNames[i] = appList.get(i);

			if ( isAutoRegister() )
				appLocks[i] = true;
			else
				appLocks[i] = false;
		}

		SharedPreferences.Editor editor = AppLockSettings.prefs.edit();

		timeToShow = "0/1";
		editor.putString("timeToShow", AppLockSettings.timeToShow);
		editor.putString("appNameArray", joinStrings(appNames));
		editor.putString("appLockArray", joinBooleans(appLocks));
		editor.commit();

		AppLockSettings.appNames = appNames;
		AppLockSettings.appLocks = appLocks;
	}

	/**
	 * The key keeps this spelling because the constructor reads the same string; changing only one
	 * side would lose the stored value.
	 */
	public void setShowNotificationKiller(boolean bool)
	{
		showNotificationKiller = bool;
		AppLockSettings.editor.putBoolean("isShowNortificationKiller", showNotificationKiller);
		AppLockSettings.editor.commit();
	}

	public void setVibrateOnWidget(boolean bool)
	{
		vibrateOnWidget = bool;
		AppLockSettings.editor.putBoolean("isVibrateOnWidget", vibrateOnWidget);
		AppLockSettings.editor.commit();
	}

	/**
	 * Rescans launcher activities and merges them with the current flags. The current entries
	 * become label/name/lock maps, and any whose component no longer resolves is dropped. The scan
	 * result is then filtered, deduplicated and labelled, and updateAppList decides each new flag.
	 * Lookups go through the static context kept by getInstance. It always returns true;
	 * unresolved components are only logged.
	 */
	public boolean initAppList(Context context)
	{
		// create a list of locked apps, and each element is a hashmap
		ArrayList<HashMap<String, String>> lockedAppList = new ArrayList<HashMap<String, String>>();
		// Precondition: appNames and appLocks are set and have equal length.
		for ( int i = 0; i < appNames.length; i++ )
		{
			HashMap<String, String> map = new HashMap<String, String>();

			try
			{
				ApplicationInfo info = AppLockSettings.context.getPackageManager().getActivityInfo(ComponentName.unflattenFromString(appNames[i]), PackageManager.GET_ACTIVITIES).applicationInfo;

				// Falls back to the package name when the label is null.
				map.put("appLabel", AppLockSettings.context.getPackageManager().getApplicationLabel(info) == null ? info.packageName : AppLockSettings.context.getPackageManager().getApplicationLabel(info).toString());
				map.put("appName", appNames[i]);
				map.put("appLock", "" + appLocks[i]);

				lockedAppList.add(map);
			}
			catch (PackageManager.NameNotFoundException ex)
			{
				ex.printStackTrace();
			}
		}

		ArrayList<HashMap<String, String>> appList = new ArrayList<HashMap<String, String>>();
		ArrayList<String> validComponents = new ArrayList<String>();
		PackageManager pkgMgr = AppLockSettings.context.getPackageManager();
		Intent intent = new Intent(Intent.ACTION_MAIN, null);
		intent.addCategory(Intent.CATEGORY_LAUNCHER);
		// Only activities matching ACTION_MAIN with CATEGORY_LAUNCHER are returned, the entries a
		// home screen lists.
		List<ResolveInfo> activityList = pkgMgr.queryIntentActivities(intent, 0);

		// Sorted by display name, and the lists built from it keep that order until updateAppList
		// stores it.
		Collections.sort(activityList, new ResolveInfo.DisplayNameComparator(pkgMgr));

		if (validComponents.size() != 0)
			validComponents.clear();

		// this app itself is left out of the list
		for ( int i = 0; i < activityList.size(); i++ )
		{
			// Each kept entry is the flattened "package/activityClass" form, which
			// ComponentName.unflattenFromString reads back below.
			if ( !activityList.get(i).activityInfo.applicationInfo.packageName.equals(AppLockSettings.context.getPackageName()) )
				validComponents.add(activityList.get(i).activityInfo.applicationInfo.packageName + "/" + activityList.get(i).activityInfo.name);
		}

		ArrayList<String> uniquePkgList = new ArrayList<String>();
		String pkg1 = "";
		// Keeps only the first of each run of adjacent components with the same package, e.g.
		// [a/X, a/Y, b/Z] becomes [a/X, b/Z]; [a/X, b/Z, a/Y] keeps all three.
		for ( int i = 0; i < validComponents.size(); i++ )
		{
			String pkg2 = validComponents.get(i).split("/")[0];

			if ( !pkg1.equals(pkg2) )
				uniquePkgList.add(validComponents.get(i));

			pkg1 = pkg2;
		}

		String [ ] initedAppNames = new String[uniquePkgList.size()];
		for ( int i = 0; i < initedAppNames.length; i++ )
			initedAppNames[i] = uniquePkgList.get(i);

		// ~~ Parse componennt to application name ~~
		for ( int i = 0; i < initedAppNames.length; i++ )
		{
			HashMap<String, String> appMap = new HashMap<String, String>();
			try
			{
				ApplicationInfo info = AppLockSettings.context.getPackageManager().getActivityInfo(ComponentName.unflattenFromString(initedAppNames[i]), PackageManager.GET_ACTIVITIES).applicationInfo;

				appMap.put("appLabel", AppLockSettings.context.getPackageManager().getApplicationLabel(info) == null ? info.packageName : AppLockSettings.context.getPackageManager().getApplicationLabel(info).toString());
				appMap.put("appName", initedAppNames[i]);
				appList.add(appMap);
			}
			catch (PackageManager.NameNotFoundException e)
			{
				e.printStackTrace();
			}
		}
		// updateAppList persists the merged arrays, matching old flags by the full component
		// string.
		updateAppList(lockedAppList, appList);

		return true;
	}

	/*---------- END check functions ----------*/

	/* --- Setters ---*/
	public void addApp(String newApp)
	{
		// Takes a package name, not a component: it is resolved below to the package's launch
		// activity. Copies the arrays with one spare slot, appends the new component, rebuilds
		// label maps, runs sortApps and stores the result. Any exception, for example from null
		// arrays or a package with no launch intent, returns with nothing changed.
		synchronized ( lock )
		{
			String [ ] newAppNames;
			boolean [ ] newAppLocks;

			try
			{
				System.out.println(newApp);

				newAppNames = new String[appNames.length + 1];
				newAppLocks = new boolean[appNames.length + 1];

				for ( int i = 0; i < appNames.length; i++ )
				{
					newAppNames[i] = appNames[i];
					newAppLocks[i] = appLocks[i];
				}
			}
			catch (Exception e)
			{
				return;
			}

			try
			{
				// getLaunchIntentForPackage gives null for a package without a launcher activity;
				// the resulting exception is caught and the add is abandoned.
				newApp = context.getPackageManager().getLaunchIntentForPackage(newApp).getComponent().flattenToString();
			}
			catch (Exception e)
			{
				return;
			}

			try
			{
				newAppNames[appNames.length] = newApp;
				// The new app's flag follows auto-register, as in setAppNames.
				if ( isAutoRegister() )
					newAppLocks[appNames.length] = true;
				else
					newAppLocks[appNames.length] = false;

				ArrayList<HashMap<String, String>> lockMapList = new ArrayList<HashMap<String, String>>();
				for ( int i = 0; i < newAppNames.length; i++ )
				{
					HashMap<String, String> map = new HashMap<String, String>();

					try
					{
						ApplicationInfo info = context.getPackageManager().getActivityInfo(ComponentName.unflattenFromString(newAppNames[i]), PackageManager.GET_ACTIVITIES).applicationInfo;

						map.put("appLabel", context.getPackageManager().getApplicationLabel(info) == null ? info.packageName : context.getPackageManager().getApplicationLabel(info).toString());
						map.put("appName", newAppNames[i]);
						map.put("appLock", "" + newAppLocks[i]);

						lockMapList.add(map);
					}
					catch (PackageManager.NameNotFoundException ex)
					{
						ex.printStackTrace();
					}
				}

				// If the app is already listed, both entries share a label and sortApps keeps the
				// later one, so the new entry replaces the old and its flag resets to the
				// auto-register value.
				ArrayList<HashMap<String, String>> sortedLockMapList = sortApps(lockMapList);
				// sortApps drops unresolved and same-label entries, so the arrays take its size.
				newAppNames = new String[sortedLockMapList.size()];
				newAppLocks = new boolean[sortedLockMapList.size()];

				for ( int i = 0; i < sortedLockMapList.size(); i++ )
				{
					newAppNames[i] = sortedLockMapList.get(i).get("appName");
					newAppLocks[i] = Boolean.parseBoolean(sortedLockMapList.get(i).get("appLock"));
				}

				SharedPreferences.Editor editor = AppLockSettings.prefs.edit();
				editor.putString("appNameArray", joinStrings(newAppNames));
				editor.putString("appLockArray", joinBooleans(newAppLocks));
				editor.commit();

				// The static arrays change only after the new values are written to prefs.
				appNames = newAppNames;
				appLocks = newAppLocks;
			}
			catch (Exception e)
			{
				return;
			}
		}
	}

	public void setAutostart(boolean autoStart)
	{
		this.autostart = autoStart;
		AppLockSettings.editor.putBoolean("isAutostart", this.autostart);
		AppLockSettings.editor.commit();
	}

	public void setDelay(boolean delaied)
	{
		this.delay = delaied;

		AppLockSettings.editor.putBoolean("isDelay", this.delay);
		AppLockSettings.editor.commit();
	}

	/**
	 * Kept as a string; the constructor defaults it to "1" and nothing in this class parses it.
	 */
	public void setDelayHowLong(String delayHowLong)
	{
		this.delayHowLong = delayHowLong;
		AppLockSettings.editor.putString("delayHowLong", this.delayHowLong);
		AppLockSettings.editor.commit();
	}

	public void setEnabled(boolean enabled)
	{
		this.enabled = enabled;
		AppLockSettings.editor.putBoolean("isEnabled", this.enabled);
		AppLockSettings.editor.commit();
	}

	/**
	 * The constructor forces first to true on a first run; this class has no getter for it.
	 */
	public void setFirst(boolean first)
	{
		this.first = first;
		AppLockSettings.editor.putBoolean("isFirst", this.first);
		AppLockSettings.editor.commit();
	}

	public void setIgnoreFront(boolean ignoreFront)
	{
		this.ignoreFront = ignoreFront;
		AppLockSettings.editor.putBoolean("isIgnoreFront", this.ignoreFront);
		AppLockSettings.editor.commit();
	}

	public void setLaunchByAdvancedMode(boolean launchByAdvancedMode)
	{
		this.launchByAdvancedMode = launchByAdvancedMode;
		AppLockSettings.editor.putBoolean("isLaunchByAdvancedMode", this.launchByAdvancedMode);
		AppLockSettings.editor.commit();
	}

	/**
	 * The array is comma-joined, so an element that holds a comma comes back as two elements from
	 * getManualKillHistory.
	 */
	public void setManualKillHistory(String [ ] manualKillHistory)
	{
		AppLockSettings.manualKillHistory = joinStrings(manualKillHistory);
		AppLockSettings.editor.putString("manualKillHistory", AppLockSettings.manualKillHistory);
		AppLockSettings.editor.commit();
	}

	public void setMemorizeManualKillList(boolean memorize)
	{
		this.memorizeManualKillList = memorize;

		AppLockSettings.editor.putBoolean("isMemorizeManualKillList", this.memorizeManualKillList);
		AppLockSettings.editor.commit();
	}

	public void setNotification(boolean notification)
	{
		this.notification = notification;
		AppLockSettings.editor.putBoolean("isNotification", this.notification);
		AppLockSettings.editor.commit();
	}

	public void setRegisteredFirst(boolean registeredFirst)
	{
		this.registeredFirst = registeredFirst;
		// Key spelled isRegisterdFirst, matching the constructor's read.
		AppLockSettings.editor.putBoolean("isRegisterdFirst", this.registeredFirst);
		AppLockSettings.editor.commit();
	}

	public void setSaveAppLabel(boolean saveAppLabel)
	{
		this.saveAppLabel = saveAppLabel;
		AppLockSettings.editor.putBoolean("isSaveAppLabel", this.saveAppLabel);
		AppLockSettings.editor.commit();
	}

	public void setSaveLog(boolean saveLog)
	{
		this.saveLog = saveLog;
		AppLockSettings.editor.putBoolean("isSaveLog", this.saveLog);
		AppLockSettings.editor.commit();
	}

	public void setServiceToBeKilled(boolean serviceToBeKilled)
	{
		this.serviceToBeKilled = serviceToBeKilled;
		AppLockSettings.editor.putBoolean("isServiceToBeKilled", this.serviceToBeKilled);
		AppLockSettings.editor.commit();
	}

	public void setShowAvail(boolean showAvail)
	{
		this.showAvail = showAvail;
		AppLockSettings.editor.putBoolean("isShowAvail", this.showAvail);
		AppLockSettings.editor.commit();
	}

	public void setToast(boolean toast)
	{
		this.toast = toast;
		AppLockSettings.editor.putBoolean("isToast", this.toast);
		AppLockSettings.editor.commit();
	}

	public void removeApp(String packageName)
	{
		// Removes every component whose text before "/" equals packageName, so all activities of
		// one package go at once. Any exception is swallowed, and the arrays stay unchanged if it
		// occurs before the final assignments.
		synchronized ( lock )
		{
			try
			{
				ArrayList<HashMap<String, String>> lockedAppList = new ArrayList<HashMap<String, String>>();
				boolean isExisted = false;
				// count always equals lockedAppList.size(), and it sizes the new arrays.
				int count = 0;
				for ( int i = 0; i < appNames.length; i++ )
				{
					if ( !appNames[i].split("/")[0].equals(packageName) )
					{
						HashMap<String, String> wantMap = new HashMap<String, String>();

						wantMap.put("appName", appNames[i]);
						wantMap.put("appLock", "" + appLocks[i]);
						lockedAppList.add(wantMap);
						count = count + 1;
					}
					else
					{
						isExisted = true;
					}
				}

				// Skip from updating shared reference if was not existed
				if (!isExisted)
					return;

				String [ ] removeAppNames = new String[count];
				boolean [ ] removeAppLocks = new boolean[count];

				for ( int i = 0; i < lockedAppList.size(); i++ )
				{
					removeAppNames[i] = lockedAppList.get(i).get("appName");
					removeAppLocks[i] = Boolean.parseBoolean(lockedAppList.get(i).get("appLock"));
				}

				SharedPreferences.Editor editor = AppLockSettings.prefs.edit();
				editor.putString("appNameArray", joinStrings(removeAppNames));
				editor.putString("appLockArray", joinBooleans(removeAppLocks));
				editor.commit();

				appNames = removeAppNames;
				appLocks = removeAppLocks;
			}
			catch (Exception e)
			{
			}
		}
	}

	/*----------END Setters ----------*/

	/*---------- Getters and others ----------*/
	public ArrayList<HashMap<String, String>> getAppList()
	{
		// Rebuilds the list from a launcher scan when appNames is null (first run) or its first
		// element is the marker the constructor uses as the default for a missing key; otherwise
		// it uses the stored arrays. Each component becomes a label map, unresolved ones are only
		// logged, and sortApps orders the result.
		synchronized ( lock )
		{
			// The appList field is replaced on each call; sortApps clears and refills it in place
			// with label-deduplicated entries, and the list returned is a separate sorted one.
			appList = new ArrayList<HashMap<String, String>>();

			if (appNames == null || appNames[0].equals(" | | "))
			{
				// load and init from scratch
				AppLogger.debug("loading app initializing");

				ArrayList<String> validComponents = new ArrayList<String>();
				PackageManager pkgMgr = context.getPackageManager();
				Intent intent = new Intent(Intent.ACTION_MAIN, null);
				intent.addCategory(Intent.CATEGORY_LAUNCHER);
				List<ResolveInfo> activityList = pkgMgr.queryIntentActivities(intent, 0);

				Collections.sort(activityList, new ResolveInfo.DisplayNameComparator(pkgMgr));

				if (validComponents.size() != 0)
					validComponents.clear();

				// this app itself is left out of the list
				for ( int i = 0; i < activityList.size(); i++ )
				{
					if ( !activityList.get(i).activityInfo.applicationInfo.packageName.equals(context.getPackageName()) )
					{
						validComponents.add(activityList.get(i).activityInfo.applicationInfo.packageName + "/" + activityList.get(i).activityInfo.name);
						System.out.println("OK");
					}
				}

				ArrayList<String> uniquePkgList = new ArrayList<String>();
				String pkg1 = "";
				for ( int i = 0; i < validComponents.size(); i++ )
				{
					String pkg2 = validComponents.get(i).split("/")[0];

					if ( !pkg1.equals(pkg2) )
						uniquePkgList.add(validComponents.get(i));

					pkg1 = pkg2;
				}

				// setAppNames stores the scan and sets both arrays, which the loop below then
				// reads, and it also writes "0/1" to timeToShow.
				setAppNames(uniquePkgList);
			}
			for ( int i = 0; i < appNames.length; i++ )
			{
				HashMap<String, String> appMap = new HashMap<String, String>();
				try
				{
					// A component that no longer resolves is left out of the returned list but
					// stays in appNames.
					ApplicationInfo info = context.getPackageManager().getActivityInfo(ComponentName.unflattenFromString(appNames[i]), PackageManager.GET_ACTIVITIES).applicationInfo;

					appMap.put("appLabel", context.getPackageManager().getApplicationLabel(info) == null ? info.packageName : context.getPackageManager().getApplicationLabel(info).toString());
					appMap.put("appName", appNames[i]);
					appMap.put("appLock", "" + appLocks[i]);
					appList.add(appMap);
				}
				catch (PackageManager.NameNotFoundException e)
				{
					e.printStackTrace();
				}
			}
			return sortApps(appList);
		}
	}

	/**
	 * Returns the package part of each locked component in array order; several locked components
	 * of one package give repeated entries.
	 */
	public ArrayList<String> getLockedAppNames()
	{
		ArrayList<String> lockedApps = new ArrayList<String>();

		for ( int i = 0; i < appNames.length; i++ )
		{
			if ( appLocks[i] )
				lockedApps.add(appNames[i].split("/")[0]);
		}

		return lockedApps;
	}

	public String getDelayHowLong()
	{
		return delayHowLong;
	}

	/**
	 * Splits the comma-joined history; if the split throws, an empty array is returned instead.
	 */
	public String [ ] getManualKillHistory()
	{
		try
		{
			return AppLockSettings.manualKillHistory.split(",");
		}
		catch (Exception e)
		{
		}

		return new String [ 0 ];
	}

	/**
	 * Sets every flag in place and persists only appLockArray, since the names do not change.
	 */
	public void lockAll()
	{
		for ( int i = 0; i < AppLockSettings.appLocks.length; i++ )
			AppLockSettings.appLocks[i] = true;

		SharedPreferences.Editor editor = AppLockSettings.prefs.edit();
		editor.putString("appLockArray", joinBooleans(AppLockSettings.appLocks));
		editor.commit();
	}

	/**
	 * Mirror of lockAll: every flag cleared in place, then only appLockArray written.
	 */
	public void unlockAll()
	{
		for ( int i = 0; i < AppLockSettings.appLocks.length; i++ )
			AppLockSettings.appLocks[i] = false;

		SharedPreferences.Editor editor = AppLockSettings.prefs.edit();
		editor.putString("appLockArray", joinBooleans(AppLockSettings.appLocks));
		editor.commit();
	}

	/**
	 * Compares name with the full component string, not the package; every equal entry flips, and
	 * the lock array is written even when nothing matched.
	 */
	public void toggleApp(String name)
	{
		AppLogger.debug("toggle ::: " + name);

		for ( int i = 0; i < AppLockSettings.appNames.length; i++ )
		{
			if ( AppLockSettings.appNames[i].equals(name) )
				AppLockSettings.appLocks[i] = (!AppLockSettings.appLocks[i]);
		}

		SharedPreferences.Editor editor = AppLockSettings.prefs.edit();
		editor.putString("appLockArray", joinBooleans(AppLockSettings.appLocks));
		editor.commit();
	}

	/*---------- END getters and others ----------*/

	/*---------- Variables ---------- */

	// Settings variables
	static boolean			autoRegister;
	static boolean			saveLog;
	static boolean			saveAppLabel;
	static boolean			notification;
	static boolean			first;

	static boolean			autostart;
	static boolean			registeredFirst;
	static boolean			delay;
	static boolean			toast;
	static boolean			showAvail;
	static boolean			detect;
	static boolean			enabled;
	static boolean			serviceToBeKilled;
	static boolean			iconShouldLast;

	static boolean			ignoreFront			= false;

	static boolean			launchByAdvancedMode;

	static boolean			memorizeManualKillList;
	static boolean			vibrateOnWidget;
	static boolean			showNotificationKiller;

	static boolean			googlePolicyAgreed;
	static boolean			alreadyShowAboutAdvanced;
	static boolean			tpdAdShown;
	/**
	 * prefs and editor are set once in the constructor; the simple setters reuse this editor,
	 * while the list methods open fresh ones.
	 */
	static SharedPreferences	prefs;
	static SharedPreferences.Editor	editor;

	/**
	 * timeToShow holds "empty" until setAppNames writes "0/1"; the constructor branches on it.
	 */
	static String			timeToShow;
	static String			delayHowLong;
	/**
	 * manualKillHistory is stored comma-joined and split on read.
	 */
	static String			manualKillHistory;

	// Runtime
	private final Object	lock				= new Object();
	/**
	 * context is the one passed to the first getInstance call.
	 */
	static Context			context;
	/**
	 * Parallel arrays: appLocks[i] is the flag of appNames[i], and the list methods replace both
	 * together.
	 */
	static String []		appNames;
	static boolean []		appLocks;
	
	/**
	 * Working list of getAppList; unlike the settings it belongs to the instance.
	 */
	ArrayList<HashMap<String, String>> appList;
	/**
	 * Of these comparators only nameComparator is used in this class, by sortApps.
	 */
	static Comparator<HashMap<String, String>> labelComparator = new AppLabelComparator();
	static Comparator<HashMap<String, String>> nameComparator = new AppNameComparator();
	static Comparator<HashMap<String, String>> dateComparator = new AppDateComparator();
	/**
	 * Set by getInstance; null until its first call.
	 */
	static AppLockSettings		instance;
	/*----------END Variables ----------*/

	/*-------- Important functions ---------- */
	private AppLockSettings(Context context)
	// constructor
	{
		// Runs once, from getInstance. Loads every setting with its default. While timeToShow is
		// still "empty", the file is treated as fresh: some flags are forced to defaults and most
		// values are written back, but timeToShow itself is not, so it stays "empty" until
		// setAppNames runs. Otherwise the app arrays are read back by splitting on commas.
		AppLockSettings.prefs = context.getSharedPreferences("shared_preference_test_v21_1", Context.MODE_PRIVATE);

		AppLockSettings.editor = AppLockSettings.prefs.edit();

		AppLockSettings.timeToShow = AppLockSettings.prefs.getString("timeToShow", "empty");

		AppLockSettings.delay = AppLockSettings.prefs.getBoolean("isDelay", false);
		AppLockSettings.toast = AppLockSettings.prefs.getBoolean("isToast", false);
		AppLockSettings.first = AppLockSettings.prefs.getBoolean("isFirst", true);
		AppLockSettings.notification = AppLockSettings.prefs.getBoolean("isNotification", true);
		AppLockSettings.serviceToBeKilled = AppLockSettings.prefs.getBoolean("isServiceToBeKilled", true);
		AppLockSettings.saveLog = AppLockSettings.prefs.getBoolean("isSaveLog", false);

		AppLockSettings.delayHowLong = AppLockSettings.prefs.getString("delayHowLong", "1");

		AppLockSettings.iconShouldLast = AppLockSettings.prefs.getBoolean("isIconShouldLast", false);

		AppLockSettings.enabled = AppLockSettings.prefs.getBoolean("isEnabled", true);
		AppLockSettings.detect = AppLockSettings.prefs.getBoolean("isDetect", true);

		AppLockSettings.autoRegister = AppLockSettings.prefs.getBoolean("isAutoRegister", false);
		AppLockSettings.registeredFirst = AppLockSettings.prefs.getBoolean("isRegisterdFirst", true);

		AppLockSettings.showAvail = AppLockSettings.prefs.getBoolean("isShowAvail", false);
		AppLockSettings.saveAppLabel = AppLockSettings.prefs.getBoolean("isSaveAppLabel", false);

		AppLockSettings.ignoreFront = AppLockSettings.prefs.getBoolean("isIgnoreFront", false);
		
		AppLockSettings.googlePolicyAgreed = AppLockSettings.prefs.getBoolean("isGooglePolicyAgreed", false);
		AppLockSettings.tpdAdShown = AppLockSettings.prefs.getBoolean("isTPDAdShown", false);
		
		AppLockSettings.vibrateOnWidget = AppLockSettings.prefs.getBoolean("isVibrateOnWidget", true);

		AppLockSettings.showNotificationKiller = AppLockSettings.prefs.getBoolean("isShowNortificationKiller", false);
		AppLockSettings.alreadyShowAboutAdvanced = AppLockSettings.prefs.getBoolean("isAlreadyShowAboutAdvanced", false);
		AppLockSettings.launchByAdvancedMode = AppLockSettings.prefs.getBoolean("isLaunchByAdvancedMode", true);

		AppLockSettings.autostart = AppLockSettings.prefs.getBoolean("isAutostart", true);

		AppLockSettings.memorizeManualKillList = AppLockSettings.prefs.getBoolean("isMemorizeManualKillList", true);

		AppLockSettings.manualKillHistory = AppLockSettings.prefs.getString("manualKillHistory", "");

		// First-run branch; the null arrays make getAppList rebuild the list from a launcher scan.
		if ( AppLockSettings.timeToShow.equals("empty") )
		{
			AppLockSettings.delay = false;
			AppLockSettings.toast = false;
			AppLockSettings.notification = true;
			AppLockSettings.serviceToBeKilled = true;
			AppLockSettings.first = true;

			AppLockSettings.editor.putBoolean("isDelay", AppLockSettings.delay);
			AppLockSettings.editor.putBoolean("isToast", AppLockSettings.toast);
			AppLockSettings.editor.putBoolean("isNotification", AppLockSettings.notification);
			AppLockSettings.editor.putBoolean("isServiceToBeKilled", AppLockSettings.serviceToBeKilled);
			AppLockSettings.editor.putBoolean("isFirst", AppLockSettings.first);
			AppLockSettings.editor.putBoolean("isSaveLog", AppLockSettings.saveLog);

			AppLockSettings.editor.putString("delayHowLong", AppLockSettings.delayHowLong);

			AppLockSettings.editor.putBoolean("isIconShouldLast", AppLockSettings.iconShouldLast);

			AppLockSettings.editor.putBoolean("isEnabled", AppLockSettings.enabled);

			AppLockSettings.editor.putBoolean("isDetect", AppLockSettings.detect);

			AppLockSettings.editor.putBoolean("isAutoRegister", AppLockSettings.autoRegister);
			AppLockSettings.editor.putBoolean("isRegisterdFirst", AppLockSettings.registeredFirst);

			AppLockSettings.editor.putBoolean("isShowAvail", AppLockSettings.showAvail);
			AppLockSettings.editor.putBoolean("isSaveAppLabel", AppLockSettings.saveAppLabel);

			AppLockSettings.editor.putBoolean("isIgnoreFront", AppLockSettings.ignoreFront);

			AppLockSettings.editor.putBoolean("isAlreadyShowAboutAdvanced", AppLockSettings.alreadyShowAboutAdvanced);
			AppLockSettings.editor.putBoolean("isLaunchByAdvancedMode", AppLockSettings.launchByAdvancedMode);

			AppLockSettings.editor.putBoolean("isAutostart", AppLockSettings.autostart);

			AppLockSettings.editor.putBoolean("isMemorizeManualKillList", AppLockSettings.memorizeManualKillList);

			AppLockSettings.editor.putString("manualKillHistory", AppLockSettings.manualKillHistory);

			AppLockSettings.editor.commit();

			AppLockSettings.appNames = null;
			AppLockSettings.appLocks = null;
		}
		else
		{
			try
			{
				// A missing name key yields a one-element array holding the default marker, which
				// getAppList treats like null and rebuilds.
				AppLockSettings.appNames = AppLockSettings.prefs.getString("appNameArray", " | | ").split(",");
				// parseBooleans maps any text except "false" to true, so the marker default reads
				// as one locked flag.
				AppLockSettings.appLocks = parseBooleans(AppLockSettings.prefs.getString("appLockArray", " | | ").split(","));
			}
			catch (Exception e)
			{
				AppLockSettings.appNames = null;
				AppLockSettings.appLocks = null;
			}
		}
	}

	public static AppLockSettings getInstance(Context context)
	{
		// Synchronized on the class so that two first calls cannot build two instances; later
		// calls ignore their context argument.
		synchronized ( AppLockSettings.class )
		{
			if ( instance == null )
			{
				AppLockSettings.context = context;
				instance = new AppLockSettings(AppLockSettings.context);
			}

			return instance;
		}
	}

	/**
	 * Joins with commas and no trailing comma, e.g. ["a/X", "b/Y"] gives "a/X,b/Y"; the
	 * constructor reverses it with split(",").
	 */
	private String joinStrings(String [ ] strArray)
	{
		String newString = "";

		for ( int i = 0; i < strArray.length; i++ )
		{
			if ( (i + 1) != strArray.length )
			{
				newString = newString + strArray[i] + ",";
			}
			else
			{
				newString = newString + strArray[i];
			}
		}

		return newString;
	}

	/**
	 * Same format for flags, e.g. {true, false} gives "true,false".
	 */
	private String joinBooleans(boolean [ ] boolArray)
	{
		String newString = "";

		for ( int i = 0; i < boolArray.length; i++ )
		{
			if ( (i + 1) != boolArray.length )
			{
				newString = newString + Boolean.toString(boolArray[i]) + ",";
			}
			else
			{
				newString = newString + boolArray[i];
			}
		}

		return newString;
	}

	/**
	 * Only the exact string "false" gives false; any other text, including "False", becomes true.
	 */
	private boolean [ ] parseBooleans(String [ ] boolArray)
	{
		boolean [ ] boolList = new boolean[boolArray.length];

		for ( int i = 0; i < boolArray.length; i++ )
		{
			if ( boolArray[i].equals("false") )
				boolList[i] = false;
			else
				boolList[i] = true;
		}

		return boolList;
	}

	/**
	 * Keeps one entry per appLabel, the last one seen, and splits entries by their appLock string.
	 * Each half is sorted with nameComparator, and the halves are joined with locked first when
	 * registeredFirst is set, otherwise unlocked first. Example: [A:true, B:false, C:true] with
	 * registeredFirst gives A and C in comparator order, then B.
	 */
	public ArrayList<HashMap<String, String>> sortApps(ArrayList<HashMap<String, String>> unsortedAppList)
	{
		ArrayList<HashMap<String, String>> result = new ArrayList<HashMap<String, String>>();
		ArrayList<HashMap<String, String>> lockedApps = new ArrayList<HashMap<String, String>>();
		ArrayList<HashMap<String, String>> unlockedApps = new ArrayList<HashMap<String, String>>();
		Map<String, HashMap<String, String>> map = new HashMap<String, HashMap<String, String>>();

		// entries sharing a label collapse into one
		for (int i = 0; i < unsortedAppList.size(); i ++)
			map.put(unsortedAppList.get(i).get("appLabel"), unsortedAppList.get(i));
		
		// Clearing changes the caller's list, which is refilled with the deduplicated entries in
		// HashMap order.
		unsortedAppList.clear();
		
		Object [ ] keys = map.keySet().toArray();
		
		for (int i = 0; i < keys.length; i ++)
			unsortedAppList.add(map.get(keys[i]));
			
		for ( int i = 0; i < unsortedAppList.size(); i++ )
		{
			if ( Boolean.parseBoolean(unsortedAppList.get(i).get("appLock")) )
				lockedApps.add(unsortedAppList.get(i));
			else
				unlockedApps.add(unsortedAppList.get(i));
		}

		Collections.sort(unlockedApps, nameComparator);
		Collections.sort(lockedApps, nameComparator);

		// addAll at index 0 puts the other half in front, so the list kept here supplies the tail.
		if ( isRegisteredFirst() )
		{
			unlockedApps.addAll(0, lockedApps);
			result = unlockedApps;
		}
		else
		{
			lockedApps.addAll(0, unlockedApps);
			result = lockedApps;
		}

		return result;
	}

	/**
	 * Builds new arrays in the order of newLockADMaps, taking each flag from the old entry with
	 * the same full component name and using the auto-register setting for apps not seen before.
	 * Example: old [a/X:true, b/Y:false], new [a/X, b/Y, c/Z]: with auto-register off the flags
	 * are true, false, false; with it on they are true, false, true. Old entries missing from the
	 * new list are dropped.
	 */
	public void updateAppList(ArrayList<HashMap<String, String>> oldLockADMaps, ArrayList<HashMap<String, String>> newLockADMaps)
	{
		String [ ] newLockAppNames = new String[newLockADMaps.size()];
		boolean [ ] newLockAppLocks = new boolean[newLockADMaps.size()];

		if ( !isAutoRegister() )
		{
			System.out.println("&&&&&&&&&&&&&&getIsAutoRegister = TRUE !!!!!!!!!!!!");
			for ( int i = 0; i < newLockADMaps.size(); i++ )
			{
				newLockAppNames[i] = newLockADMaps.get(i).get("appName");
				newLockAppLocks[i] = false;
			}
			for ( int i = 0; i < newLockAppNames.length; i++ )
			{
				for ( int j = 0; j < oldLockADMaps.size(); j++ )
				{
					// Every old entry is checked, so if one name appears twice, a locked match
					// anywhere is enough to set true.
					if ( newLockAppNames[i].equals(oldLockADMaps.get(j).get("appName")) )
					{
						if ( Boolean.parseBoolean(oldLockADMaps.get(j).get("appLock")) )
						{
							newLockAppLocks[i] = true;
						}
					}
				}
			}
		}
		else
		{
			System.out.println("&&&&&&&&&&&&&&getIsAutoRegister = FALSE !!!!!!!!!!!!");
			for ( int i = 0; i < newLockADMaps.size(); i++ )
			{
				newLockAppNames[i] = newLockADMaps.get(i).get("appName");
				newLockAppLocks[i] = true;
			}
			for ( int i = 0; i < newLockAppNames.length; i++ )
			{
				for ( int j = 0; j < oldLockADMaps.size(); j++ )
				{
					if ( newLockAppNames[i].equals(oldLockADMaps.get(j).get("appName")) )
					{
						// In this branch an unlocked match anywhere is enough to clear the
						// default.
						if ( !Boolean.parseBoolean(oldLockADMaps.get(j).get("appLock")) )
						{
							// true -> false
							newLockAppLocks[i] = false;
						}
					}
				}
			}
		}

		// Both arrays are committed before the static references change.
		SharedPreferences.Editor editor = AppLockSettings.prefs.edit();
		editor.putString("appNameArray", joinStrings(newLockAppNames));
		editor.putString("appLockArray", joinBooleans(newLockAppLocks));
		editor.commit();

		AppLockSettings.appNames = newLockAppNames;
		AppLockSettings.appLocks = newLockAppLocks;
	}

	/*----------END Important functions ----------*/
}
