/*
 * Same widget refresh as MemoryWidgetUpdater, but run with MainService as the Context. It reads
 * available memory and formats it with grouping separators. It shortens the text by the count of
 * comma separators, one less than the group count. In the finally block it always rebinds the
 * refresh and kill-all broadcasts and updates the KillingWidget provider, even when reading memory
 * fails.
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
import biz.elbetra.TaskKiller.MainService;
import biz.elbetra.TaskKiller.R;

import java.text.DecimalFormat;

public class RefreshRamTask implements Runnable {
  final MainService service;

  public RefreshRamTask(MainService service) {
    this.service = service;
  }

  @Override
  public void run() {
    RemoteViews views = new RemoteViews(this.service.getPackageName(), R.layout.widget_layout);
    try {
      ActivityManager.MemoryInfo memoryInfo = new ActivityManager.MemoryInfo();
      ActivityManager activityManager = (ActivityManager) this.service.getSystemService(Context.ACTIVITY_SERVICE);
      // The locale's grouping symbol is used. If it is not a comma, the splits below find no
      // separator and the raw number is shown.
      DecimalFormat df = new DecimalFormat("###,###");
      activityManager.getMemoryInfo(memoryInfo);
      String freeMemory = df.format(memoryInfo.availMem);
      // Shorten the grouped byte count to one decimal, e.g. 123,456,789 -> 123.4MB
      if (-1 + freeMemory.split(",").length == 3) {
        // Three separators mean four groups. For example, 2,345,678,901 becomes "2.3GB"; the
        // second digit is cut off, not rounded.
        freeMemory = freeMemory.split(",")[0] + "." + freeMemory.split(",")[1].substring(0, 1) + "GB";
      } else if (-1 + freeMemory.split(",").length == 2) {
        freeMemory = freeMemory.split(",")[0] + "." + freeMemory.split(",")[1].substring(0, 1) + "MB";
      } else if (-1 + freeMemory.split(",").length == 1) {
        // One separator, for example 45,678, becomes "45.6KB". Values with no separator, or with
        // four or more, are shown as formatted.
        freeMemory = freeMemory.split(",")[0] + "." + freeMemory.split(",")[1].substring(0, 1) + "KB";
      }
      views.setTextViewText(R.id.txt_free, freeMemory);
    } catch (Exception e) {
      // A failure is only printed. The text keeps its layout default, and the finally block still
      // rewires the buttons and pushes the views.
      e.printStackTrace();
    } finally {
      Intent killIntent = new Intent("biz.sampledev.TaskKillerPro.killAll");
      PendingIntent killPendingIntent = PendingIntent.getBroadcast(this.service, 0, killIntent, PendingIntent.FLAG_CANCEL_CURRENT);
      Intent refreshIntent = new Intent("biz.sampledev.TaskKillerPro.refreshRAM");
      // The two broadcasts share request code 0 but have different actions, so FLAG_CANCEL_CURRENT
      // replaces only the matching earlier intent.
      PendingIntent refreshPendingIntent = PendingIntent.getBroadcast(this.service, 0, refreshIntent, PendingIntent.FLAG_CANCEL_CURRENT);
      views.setOnClickPendingIntent(R.id.btn_refresh, refreshPendingIntent);
      views.setOnClickPendingIntent(R.id.btn_kill, killPendingIntent);
      ComponentName componentName =  new ComponentName(this.service, KillingWidget.class);
      // Updates all instances of the widget provider at once.
      AppWidgetManager.getInstance(this.service).updateAppWidget(componentName, views);
    }
  }
}
