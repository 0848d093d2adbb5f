/*
 * Runs one cleanup pass for the small widget. It restarts every locked package found among the
 * first 50 running tasks or among the running processes, and optionally kills and restarts
 * matching services. It then formats three memory figures: the stored "before" value, the current
 * free memory and the difference. These go to the widget, a toast and a notification, as the
 * AppLockSettings flags choose. MainService.availableMemory is reset to 0 once the figures are
 * built, so the next pass reads 0 as "before" unless the value is set again elsewhere.
 */
package ads;

import android.app.ActivityManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.widget.RemoteViews;
import android.widget.Toast;

import biz.elbetra.TaskKiller.KillingWidgetSmall;
import biz.elbetra.TaskKiller.MainActivity;
import biz.elbetra.TaskKiller.MainService;
import biz.elbetra.TaskKiller.R;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

/**
 * 
 * The Runnable instance works below:
 * - Kill specified apps.
 * 
 * - Kill specified services.
 * 
 * - Calculate Free Memory and freed Memory
 * 
 * - Update Remote View(Widget display)
 * 
 * - Shows Toast.
 * 
 * - Shows Notification.
 * 
 * - Manage Notification.(Show Notification,Hide Notification)
 */

public class TaskKillerRunnable implements Runnable {
	
	/**
	 * appContext supplies every system service, resource and PendingIntent used in run().
	 */
	final KillingWidgetSmall widget;
	
	public TaskKillerRunnable(KillingWidgetSmall widget) {
		this.widget = widget;
	}
	
	/**
	 * Restarts listed packages, kills their services, reports memory figures in the widget, a
	 * toast and a notification, then resets availableMemory.
	 */
	public void run() {

		// This empty list is replaced right away by the list from getRunningTasks.
		List<ActivityManager.RunningTaskInfo>rti = new ArrayList<ActivityManager.RunningTaskInfo>();
		ActivityManager mgr = (ActivityManager) widget.appContext.getSystemService(Context.ACTIVITY_SERVICE);

		// Only the first 50 tasks are checked.
		rti = mgr.getRunningTasks(50);
		AppLockSettings settings = AppLockSettings.getInstance(widget.appContext);

		// These names are compared with task package names, process names and service process
		// names.
		ArrayList<String>sharedList = settings.getLockedAppNames();

		if (!rti.isEmpty())
			System.out.println("First Task is :::" + rti.get(0).baseActivity.getPackageName() );

		//Restart listed packages that have a running task.
		for (int n = 0; n < rti.size() ; n++) {
			for (int i = 0; i < sharedList.size(); i++) {
				// A package that matches several tasks, or that matches here and again in the
				// process loop, gets restartPackage called once per match.
				if (rti.get(n).baseActivity.getPackageName().equals(sharedList.get(i))) {
					mgr.restartPackage(sharedList.get(i));
				}
			}
		}

		List<ActivityManager.RunningAppProcessInfo> runningAppProcesses = new ArrayList<ActivityManager.RunningAppProcessInfo>();
		runningAppProcesses = mgr.getRunningAppProcesses();
		System.out.println("size of runningProcess is "+runningAppProcesses.size());

		//Restart listed packages that have a running process.
		for (int i = 0; i < runningAppProcesses.size(); i++) {
			for (int j = 0; j < sharedList.size(); j++) {
				// The comparison is exact equality, so a process whose name differs from its
				// package name, such as one with a suffix, is not matched.
				if (runningAppProcesses.get(i).processName.equals(sharedList.get(j))) {
					mgr.restartPackage(sharedList.get(j));
				}
			}
		}

		//Kill Services
		if (settings.isServiceToBeKilled()) {
			List<ActivityManager.RunningServiceInfo>rsi = new ArrayList<ActivityManager.RunningServiceInfo>();
			// Only the first 50 running services are checked.
			rsi = mgr.getRunningServices(50);
			for (int i = 0; i < rsi.size(); i++) {
				for (int j = 0; j < sharedList.size(); j++) {
					if (rsi.get(i).process.equals(sharedList.get(j))) {
						// The process is killed by pid, and then the package named by that process
						// is restarted.
						android.os.Process.killProcess(rsi.get(i).pid);
						mgr.restartPackage(rsi.get(i).process);
					}	
				}
			}
		}

		ActivityManager.MemoryInfo memoryInfo = new ActivityManager.MemoryInfo();
		ActivityManager mManager = (ActivityManager)widget.appContext.getSystemService(Context.ACTIVITY_SERVICE);
		DecimalFormat df  = new DecimalFormat("###,###");

		// availMem is read only after all restarts and kills, so it reflects memory after the
		// cleanup.
		mManager.getMemoryInfo(memoryInfo);
		// "before" is the stored figure from MainService, not a fresh reading.
		String before = df.format(MainService.availableMemory);

		// Three groups: 123,456,789 becomes "123.4MB", the first group plus the first digit of the
		// second. Four groups give GB the same way. Five or more groups, or a single group, are
		// left as raw digits.
		if (before.split(",").length ==4) {
			before = before.split(",")[0] + "." + before.split(",")[1].substring(0,1) + "GB";
		} else if (before.split(",").length ==3) {
			before = before.split(",")[0] + "." + before.split(",")[1].substring(0,1) + "MB";
		} else if (before.split(",").length == 2) {
			// Two groups, for example 45,678, become "45.6KB".
			before = before.split(",")[0] + "." + before.split(",")[1].substring(0,1) + "KB";
		}

		// The same formatting applies here: 1,536,000,000 has four groups and becomes "1.5GB".
		String afterMemory = df.format(memoryInfo.availMem);
		if (afterMemory.split(",").length ==4) {
			afterMemory = afterMemory.split(",")[0] + "." + afterMemory.split(",")[1].substring(0,1) + "GB";
		} else if (afterMemory.split(",").length ==3) {
			afterMemory = afterMemory.split(",")[0] + "." + afterMemory.split(",")[1].substring(0,1) + "MB";
		} else if (afterMemory.split(",").length ==2) {
			afterMemory = afterMemory.split(",")[0] + "." + afterMemory.split(",")[1].substring(0,1) + "KB";
		}

		String afterSub;
		// A gain of zero or less is shown as "0", so a drop in free memory never shows as
		// negative.
		if (memoryInfo.availMem - MainService.availableMemory > 0) {
			afterSub = df.format(memoryInfo.availMem - MainService.availableMemory);
		} else {
			afterSub = "0";
		}

		if (afterSub.split(",").length ==4) {
			afterSub = afterSub.split(",")[0] + "." + afterSub.split(",")[1].substring(0,1) + "GB";
		} else if (afterSub.split(",").length ==3) {
			afterSub = afterSub.split(",")[0] + "." + afterSub.split(",")[1].substring(0,1) + "MB";
		} else if (afterSub.split(",").length ==2) {
			afterSub = afterSub.split(",")[0] + "." + afterSub.split(",")[1].substring(0,1) + "KB";
		} else if (afterSub.split(",").length == 1) {
			// Only the freed figure gets a unit when it has one group: "0" becomes "0byte" and 512
			// becomes "512byte".
			afterSub = afterSub.split(",")[0] + "byte";
		}

		// The toast reads: before, toast_0, after, toast_1, freed, toast_2.
		String toastreport = before + widget.appContext.getResources().getString(R.string.toast_0) + afterMemory + 
				widget.appContext.getResources().getString(R.string.toast_1) + afterSub + 
				widget.appContext.getResources().getString(R.string.toast_2);


		// The reset runs before the widget update and notification steps, so it has already
		// happened even if one of those steps throws.
		MainService.availableMemory = 0;
		RemoteViews remoteViews = new RemoteViews(widget.appContext.getPackageName(),
				R.layout.widget_layout_small);

		try {
			// The widget's free-memory text shows the figure measured after cleanup.
			remoteViews.setTextViewText(R.id.txt_free_small, afterMemory);
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			// This is in finally, so the kill button's broadcast intent and the widget update are
			// applied even if setting the text throws.
			Intent intentKill = new Intent("biz.sampledev.TaskKillerPro.killAllSmall");
			PendingIntent pendingIntentKill = PendingIntent.getBroadcast(widget.appContext, 0, intentKill, PendingIntent.FLAG_UPDATE_CURRENT);
			remoteViews.setOnClickPendingIntent(R.id.btn_kill_small, pendingIntentKill);
			
			// Updating by ComponentName refreshes every placed instance of KillingWidgetSmall.
			ComponentName thisWidget = new ComponentName(widget.appContext, KillingWidgetSmall.class);
			AppWidgetManager manager = AppWidgetManager.getInstance(widget.appContext);
			manager.updateAppWidget(thisWidget, remoteViews);
		}

		if (settings.isToast()) {
			Toast.makeText(widget.appContext, toastreport, Toast.LENGTH_LONG).show();
		}

		NotificationManager nm =(NotificationManager)widget.appContext.getSystemService(Context.NOTIFICATION_SERVICE);
		String tickerMessage = "";
		// The ticker shows the freed amount with toast_2, unless isShowAvail is set, in which case
		// it shows current free memory with toast_4.
		if (!settings.isShowAvail()) {
			tickerMessage = afterSub + widget.appContext.getResources().getString(R.string.toast_2);
		} else {
			tickerMessage = afterMemory + widget.appContext.getResources().getString(R.string.toast_4);
		}
		Notification notification = new Notification(R.drawable.stat_notify_ram, tickerMessage, System.currentTimeMillis());
		Context applicationContext = widget.appContext.getApplicationContext();

		String contentTitle = widget.appContext.getResources().getString(R.string.app_name);
		Intent notificationIntent = new Intent(widget.appContext, MainActivity.class);
		PendingIntent contentIntent = PendingIntent.getActivity(widget.appContext, 0, notificationIntent, 0);

		notification.setLatestEventInfo(applicationContext, contentTitle, tickerMessage, contentIntent);

		if (settings.isNotification()) {
			// With a fixed id of 0, each pass replaces the previous notification instead of adding
			// another.
			nm.notify(0, notification);
			if (settings.isNotification()) {
				nm.notify(0, notification);

				if (!settings.isIconShouldLast()) {
					// The Handler binds to the calling thread's Looper, so run() must execute on a
					// thread that has one. The notification is cancelled after 10 seconds unless
					// it is set to stay.
					Handler mHandler = new Handler();
					TaskKillerNotificationCanceller nc = new TaskKillerNotificationCanceller(this,nm);
					mHandler.postDelayed(nc, 10000);
				}
			}
		}
	}
}
