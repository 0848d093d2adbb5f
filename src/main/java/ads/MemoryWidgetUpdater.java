/*
 * Refreshes the home-screen widget. It reads available memory from ActivityManager, formats it
 * with digit grouping, and shortens it by counting comma groups. The text goes into the
 * free-memory view. The finally block always runs, even after a failure. It wires the refresh and
 * kill-all buttons to broadcast PendingIntents and pushes the views to the KillingWidget provider.
 * All system access goes through widget.appContext.
 */
package ads;

import android.app.ActivityManager;
import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.widget.RemoteViews;

import biz.elbetra.TaskKiller.KillingWidget;
import biz.elbetra.TaskKiller.R;

import java.text.DecimalFormat;

public class MemoryWidgetUpdater implements Runnable {
	final KillingWidget widget;

	public MemoryWidgetUpdater(KillingWidget widget) {
		this.widget = widget;
	}

	@Override
	public void run() {
		RemoteViews views = new RemoteViews(widget.appContext.getPackageName(), R.layout.widget_layout);
		try {
	        ActivityManager.MemoryInfo memoryInfo = new ActivityManager.MemoryInfo();
	        ActivityManager manager = (ActivityManager)widget.appContext.getSystemService(Context.ACTIVITY_SERVICE);
	        // The grouping separator comes from the default locale. Where it is not a comma, split
	        // finds one group and the number is shown unshortened.
	        DecimalFormat df = new DecimalFormat("###,###");

	        manager.getMemoryInfo(memoryInfo);

	        String freeMemory = df.format(memoryInfo.availMem);
	        // Three groups gives 234.5MB, counted in thousands rather than 1024s. Four groups
	        // gives GB, two groups KB. Five or more groups are shown unshortened.
	        if( freeMemory.split(",").length == 4 ){
	        	// Keeps the leading group plus the first digit of the next one, truncated rather
	        	// than rounded. For example, 1,298,765,432 becomes "1.2GB".
	        	freeMemory = freeMemory.split(",")[0]+ "." +
	        				freeMemory.split(",")[1].substring(0,1) + "GB";
	        }
	        else if( freeMemory.split(",").length == 3 ){
	        	freeMemory = freeMemory.split(",")[0]+ "." +
	        				freeMemory.split(",")[1].substring(0,1) + "MB";
	        } 
	        else if( freeMemory.split(",").length == 2 ){
	        	// Example: 45,678 has two groups and becomes "45.6KB". Values under 1,000 have one
	        	// group and no unit.
	        	freeMemory = freeMemory.split(",")[0]+ "." +
        					freeMemory.split(",")[1].substring(0,1) + "KB";
	        }
	        views.setTextViewText(R.id.txt_free , freeMemory);

		} catch (Exception e) { 
			e.printStackTrace();
		} finally {

			Intent killAllIntent = new Intent("biz.sampledev.TaskKillerPro.killAll");
			// Both PendingIntents use request code 0, but their actions differ, so they do not
			// replace each other. FLAG_CANCEL_CURRENT cancels any earlier matching intent and
			// builds a fresh one.
			PendingIntent killAll = PendingIntent.getBroadcast(widget.appContext, 0, killAllIntent, PendingIntent.FLAG_CANCEL_CURRENT);

			Intent updateWidgetIntent = new Intent("biz.sampledev.TaskKillerPro.refreshRAM");
			PendingIntent updateWidget = PendingIntent.getBroadcast(widget.appContext, 0, updateWidgetIntent, PendingIntent.FLAG_CANCEL_CURRENT);

			views.setOnClickPendingIntent(R.id.btn_refresh, updateWidget);
			views.setOnClickPendingIntent(R.id.btn_kill, killAll);

			ComponentName component = new ComponentName(widget.appContext, KillingWidget.class);
			// Updating by ComponentName applies these views to every placed instance of the widget
			// provider.
			AppWidgetManager.getInstance(widget.appContext).updateAppWidget(component, views);

		}

	}
}
