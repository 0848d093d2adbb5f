/*
 * Smaller variant of the memory widget with a single kill button. onEnabled reads available memory
 * and shortens it into the small text view. Its finally block attaches the kill PendingIntent and
 * pushes the views to every widget of this class, even after a failure. onUpdate only re-attaches
 * the kill button.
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

import ads.TaskKillerRunnable;

public class KillingWidgetSmall extends AppWidgetProvider {
	
	Runnable taskKillerRunnable = new TaskKillerRunnable(this);

	/**
	 * Static for the same reason as in the large widget, since provider instances last only one
	 * broadcast; it is a separate field from KillingWidget.lastRefreshTime.
	 */
	public static long lastRefreshTime = 0L;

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
				R.layout.widget_layout_small);

		ActivityManager.MemoryInfo memoryInfo;
		ActivityManager activityManager;
		DecimalFormat fmt;
		String freeMemory;

		try {
			memoryInfo = new ActivityManager.MemoryInfo();
			activityManager = (ActivityManager) appContext
					.getSystemService(Context.ACTIVITY_SERVICE);


			// DecimalFormat uses the default locale's symbols, so the comma split below only finds
			// groups where that separator is a comma.
			fmt = new DecimalFormat("###,###");
			activityManager.getMemoryInfo(memoryInfo);


			// Shortens the grouped byte count to one decimal of its leading group
			freeMemory = fmt.format(memoryInfo.availMem);
			// Same shortening as the large widget: four groups shows GB, three MB, two KB, anything
			// else stays raw.
			if ((freeMemory.split(",").length == 4)) {
				// Every group after the first has three digits here, so taking its first character
				// gives the tenths digit, for example 3 from 512,345,678.
				freeMemory = freeMemory.split(",")[0] + "."
						+ freeMemory.split(",")[1].substring(0, 1) + "GB";
			} else if ((freeMemory.split(",").length == 3)) {
				freeMemory = freeMemory.split(",")[0] + "."
						+ freeMemory.split(",")[1].substring(0, 1) + "MB";
			} else if ((freeMemory.split(",").length == 2)) {
				freeMemory = freeMemory.split(",")[0] + "."
						+ freeMemory.split(",")[1].substring(0, 1) + "KB";
			}
			remoteViews.setTextViewText(R.id.txt_free_small, freeMemory);
		} catch (Exception e) {
			e.printStackTrace();
			// finally still runs after this return, so the button is wired even when memory cannot
			// be read.
			return;
		} finally {
			Intent killIntent = new Intent(
					"biz.sampledev.TaskKillerPro.killAllSmall");
			// FLAG_UPDATE_CURRENT keeps an existing matching PendingIntent and only refreshes its
			// extras. The killAllSmall action keeps it apart from the large widget's
			// request-code-0 intents.
			PendingIntent killPendingIntent = PendingIntent.getBroadcast(
					this.appContext, 0, killIntent,
					PendingIntent.FLAG_UPDATE_CURRENT);

			remoteViews.setOnClickPendingIntent(R.id.btn_kill_small,
					killPendingIntent);
			ComponentName componentName = new ComponentName(appContext,
					KillingWidgetSmall.class);

			AppWidgetManager.getInstance(appContext).updateAppWidget(
					componentName, remoteViews);
		}

	}

	@Override
	public void onUpdate(Context context,
			AppWidgetManager appWidgetManager, int[] appWidgetIds) {
		this.appContext = context.getApplicationContext();
		// Built fresh without the memory text, so the pushed views carry only the layout's own
		// text for that view.
		RemoteViews remoteViews = new RemoteViews(appContext.getPackageName(),
				R.layout.widget_layout_small);

		Intent killIntent = new Intent(
				"biz.sampledev.TaskKillerPro.killAllSmall");
		PendingIntent killPendingIntent = PendingIntent.getBroadcast(
				this.appContext, 0, killIntent,
				PendingIntent.FLAG_UPDATE_CURRENT);

		remoteViews.setOnClickPendingIntent(R.id.btn_kill_small,
				killPendingIntent);
		ComponentName componentName = new ComponentName(appContext,
				KillingWidgetSmall.class);

		AppWidgetManager.getInstance(appContext).updateAppWidget(componentName,
				remoteViews);
	}

	public static class KillingReceiver extends BroadcastReceiver {
		@Override
		public void onReceive(Context context, Intent intent) {
			System.out.println("KillingReceiver...");
		}
	}
}
