/*
 * App widget provider that shows free memory and wires kill and refresh buttons to broadcasts.
 * onEnabled reads available memory from ActivityManager, shortens it and puts it in the text view.
 * Its finally block then attaches the two button PendingIntents and pushes the views to every
 * widget of this class. onUpdate only re-attaches the buttons and pushes views without the memory
 * text. Each callback first stores its context in appContext, which the rest of that callback
 * reads.
 */
package biz.elbetra.TaskKiller;

import android.app.ActivityManager;
import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.widget.RemoteViews;

import java.text.DecimalFormat;

import ads.KillAllTask;
import ads.MemoryWidgetUpdater;

public class KillingWidget extends AppWidgetProvider {
	
	Runnable memoryWidgetUpdater = new MemoryWidgetUpdater(this);

	Runnable memoryCleaner = new KillAllTask(this);

	/**
	 * Static because the system builds a new provider instance for each broadcast, so only static
	 * state outlives a single callback.
	 */
	public static long lastRefreshTime = 0L;

	/**
	 * Holds the raw context in onEnabled but the application context in onUpdate.
	 */
	public Context appContext;

	@Override
	public void onDeleted(Context context, int[] appWidgetIds) {
		System.out.println("onDeleted::: AppWidget");
	}

	@Override
	public void onDisabled(Context context) {
		System.out.println("onDisabled::: AppWidget");
	}

	@Override
	public void onEnabled(Context context) {
		this.appContext = context;

		RemoteViews remoteViews = new RemoteViews(appContext.getPackageName(),
				R.layout.widget_layout);

		ActivityManager.MemoryInfo memoryInfo;
		ActivityManager activityManager;
		DecimalFormat fmt;
		String freeMemory;

		try {
			memoryInfo = new ActivityManager.MemoryInfo();
			activityManager = (ActivityManager) appContext
					.getSystemService(Context.ACTIVITY_SERVICE);


			fmt = new DecimalFormat("###,###");
			activityManager.getMemoryInfo(memoryInfo);


			// Shortens the grouped byte count to one decimal of its leading group
			freeMemory = fmt.format(memoryInfo.availMem);
			// Three groups means a value in millions of bytes, labelled MB; for example
			// 512,345,678 becomes "512.3MB". Four groups, such as 1,512,345,678, becomes "1.5GB",
			// and two groups, such as 845,120, becomes "845.1KB".
			if ((freeMemory.split(",").length == 4)) {
				// Every group after the first has three digits under this pattern, so substring(0,
				// 1) cannot fail and yields the tenths digit.
				freeMemory = freeMemory.split(",")[0] + "."
						+ freeMemory.split(",")[1].substring(0, 1) + "GB";
			} else if ((freeMemory.split(",").length == 3)) {
				freeMemory = freeMemory.split(",")[0] + "."
						+ freeMemory.split(",")[1].substring(0, 1) + "MB";
			} else if ((freeMemory.split(",").length == 2)) {
				freeMemory = freeMemory.split(",")[0] + "."
						+ freeMemory.split(",")[1].substring(0, 1) + "KB";
			}
			// A single group (under 1,000 bytes), or five or more groups, keeps the raw digits. A
			// default locale whose grouping separator is not a comma also splits into one piece
			// and gives raw output.
			remoteViews.setTextViewText(R.id.txt_free, freeMemory);
		} catch (Exception e) {
			e.printStackTrace();
			// Returning from catch still runs finally, so the buttons are wired and the views
			// pushed even when reading memory fails.
			return;
		} finally {
			Intent killIntent = new Intent(
					"biz.sampledev.TaskKillerPro.killAll");
			// Request code 0 with identical intents: the flag cancels the earlier PendingIntent
			// and creates a new one on every call.
			PendingIntent killPendingIntent = PendingIntent.getBroadcast(
					this.appContext, 0, killIntent, PendingIntent.FLAG_CANCEL_CURRENT);

			Intent refreshIntent = new Intent(
					"biz.sampledev.TaskKillerPro.refreshRAM");
			// Its action differs from the kill intent's, so the two stay separate PendingIntents
			// despite sharing request code 0.
			PendingIntent refreshPendingIntent = PendingIntent.getBroadcast(
					this.appContext, 0, refreshIntent, PendingIntent.FLAG_CANCEL_CURRENT);
			remoteViews.setOnClickPendingIntent(R.id.btn_refresh,
					refreshPendingIntent);

			remoteViews.setOnClickPendingIntent(R.id.btn_kill,
					killPendingIntent);
			ComponentName componentName = new ComponentName(appContext,
					KillingWidget.class);

			// Updating by ComponentName replaces the views of every widget of this provider, not
			// just one id.
			AppWidgetManager.getInstance(appContext).updateAppWidget(
					componentName, remoteViews);
		}

	}

	@Override
	public void onUpdate(Context context, AppWidgetManager appWidgetManager,
			int[] appWidgetIds) {
		this.appContext = context.getApplicationContext();
		// The free-memory text is not set here, so the pushed views show whatever text the layout
		// itself holds.
		RemoteViews remoteViews = new RemoteViews(appContext.getPackageName(),
				R.layout.widget_layout);

		Intent killIntent = new Intent("biz.sampledev.TaskKillerPro.killAll");
		PendingIntent killPendingIntent = PendingIntent.getBroadcast(
				this.appContext, 0, killIntent, PendingIntent.FLAG_CANCEL_CURRENT);

		Intent refreshIntent = new Intent(
				"biz.sampledev.TaskKillerPro.refreshRAM");
		PendingIntent refreshPendingIntent = PendingIntent.getBroadcast(
				this.appContext, 0, refreshIntent, PendingIntent.FLAG_CANCEL_CURRENT);
		remoteViews.setOnClickPendingIntent(R.id.btn_refresh,
				refreshPendingIntent);

		remoteViews.setOnClickPendingIntent(R.id.btn_kill,
				killPendingIntent);
		ComponentName componentName = new ComponentName(appContext,
				KillingWidget.class);

		AppWidgetManager.getInstance(appContext).updateAppWidget(componentName,
				remoteViews);
	}

	/**
	 * Only logs each broadcast delivered to it.
	 */
	public static class KillingReceiver extends BroadcastReceiver {
		@Override
		public void onReceive(Context context, Intent intent) {
			System.out.println("KillingReceiver...");
		}
	}
}
