/*
 * Kills the apps on the user's kill list and reports how much memory that freed. run() matches the
 * kill list against running tasks, then running app processes, then, if enabled, running services.
 * When the ignore-front setting is on, it skips the foreground app. Each match has its package
 * restarted and, where allowed, its process killed by pid. It then compares current available
 * memory with the before-kill value stored statically in MainService. It formats both values and
 * their difference, writes them to the small widget, and shows a Toast and a status-bar
 * notification as the settings permit.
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
import android.os.Build;
import android.os.Handler;
import android.widget.RemoteViews;
import android.widget.Toast;

import biz.elbetra.TaskKiller.KillingWidgetSmall;
import biz.elbetra.TaskKiller.MainActivity;
import biz.elbetra.TaskKiller.MainService;
import biz.elbetra.TaskKiller.R;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Task whose {@link #run()} method kills the apps in the kill list,
 * then updates the small widget, the Toast message and the system notification.
 *
 */
public class KillAllSmallTask implements Runnable {

    /**
     * Service context used for system services, resources, widget updates, the Toast and
     * notifications.
     */
    final MainService service;

    /**
     * Class constructor. Create object that reference to given {@link MainService} object.
     *
     * @param service instance with service context
     */
    public KillAllSmallTask(MainService service) {
        this.service = service;

    }

    /**
     * Perform kill task at first, then updating {@link KillingWidgetSmall} and system notification.
     */
    @Override
    public void run() {

        ActivityManager mActivityManager;


        List<ActivityManager.RunningTaskInfo> runningTaskList = new ArrayList<>();
        List<ActivityManager.RunningAppProcessInfo> runningProcess;
        List<ActivityManager.RunningServiceInfo> runningService;

        mActivityManager = (ActivityManager) service.getSystemService(Context.ACTIVITY_SERVICE);
        // Process name to pid, taken from MainService; in the first two passes a package missing
        // from this map is never killed by pid.
        HashMap<String, Integer> pMap = MainService.getRunningProcesses();

        // Asks for at most 50 tasks.
        runningTaskList = mActivityManager.getRunningTasks(50);


        AppLockSettings killSettings = AppLockSettings.getInstance(service);
        ArrayList<String> killList = killSettings.getLockedAppNames();

        String foregroundTask = "";

        // Only the top task is protected, and only when ignore-front is on and at least one task
        // is running. getRunningTasks lists the most recent task first.
        if (killSettings.isIgnoreFront() && !runningTaskList.isEmpty()) {

            foregroundTask = runningTaskList.get(0).baseActivity.getPackageName();
        }

        if (!runningTaskList.isEmpty())
            System.out.println("First Task is :::" + runningTaskList.get(0).baseActivity.getPackageName());

        // First pass: for each running task whose base activity package is on the kill list and is
        // not the protected foreground package, restart that package. On FROYO or later, with the
        // available setting on, also kill its pid from pMap. The work grows as tasks times
        // kill-list entries.
        for (int i = 0; i < runningTaskList.size(); i++) {
            for (int j = 0; j < killList.size(); j++) {
                if (!killList.get(j).equals(foregroundTask)) {

                    if (runningTaskList.get(i).baseActivity.getPackageName().equals(killList.get(j))) {
                        // kill task (with approach #1)
                        mActivityManager.restartPackage(killList.get(j));

                        // Kill process approach1 task
                        try {

                            // Build.VERSION.SDK is a string. Its parseInt, like killProcess, is
                            // inside the try, so any exception here is swallowed and the loops
                            // carry on with the next entry.
                            if (Integer.parseInt(Build.VERSION.SDK) >= Build.VERSION_CODES.FROYO && killSettings.isAvailable()) {
                                String pkgName = runningTaskList.get(i).baseActivity.getPackageName();
                                // The app's own package is never killed by pid.
                                if (!pkgName.equals(MainService.packageName)) {
                                    if (pMap.get(pkgName) != null) {
                                        android.os.Process.killProcess(pMap.get(pkgName));
                                        mActivityManager.restartPackage(pkgName);
                                    }
                                }
                            }
                        } catch (Exception e) {
                        }
                    }
                }

            }
        }

        // # #2 kill task approach

        runningProcess = new ArrayList<>();
        runningProcess = mActivityManager.getRunningAppProcesses();

        System.out.println("size of runningProcess is " + runningProcess.size());
        // Second pass: the same matching and killing, but against running app process names, so it
        // can reach processes that have no entry in the task list.
        for (int i = 0; i < runningProcess.size(); i++) {
            for (int j = 0; j < killList.size(); j++) {
                if (!killList.get(j).equals(foregroundTask)) {

                    if (runningProcess.get(i).processName.equals(killList.get(j))) {

                        mActivityManager.restartPackage(killList.get(j));

                        try {

                            if (Integer.parseInt(Build.VERSION.SDK) >= Build.VERSION_CODES.FROYO && killSettings.isAvailable()) {
                                String pkgName = runningProcess.get(i).processName;
                                if (!pkgName.equals(MainService.packageName)) {
                                    if (pMap.get(pkgName) != null) {
                                        android.os.Process.killProcess(pMap.get(pkgName));
                                        mActivityManager.restartPackage(pkgName);
                                    }
                                }
                            }
                        } catch (Exception e) {
                        }
                    }
                }

            }
        }

        // # #3 kill task approach
        if (killSettings.isServiceToBeKilled()) {
            runningService = new ArrayList<>();
            // Third pass, only with the kill-services setting. The foreground check compares the
            // service's process name, and the kill uses the service's own pid, so a match needs no
            // pMap entry and no SDK check. There is no try block, so an exception here ends run()
            // before the widget and notifications are updated.
            runningService = mActivityManager.getRunningServices(50);


            for (int i = 0; i < runningService.size(); i++) {
                for (int j = 0; j < killList.size(); j++) {
                    if (!runningService.get(i).process.equals(foregroundTask)) {

                        if (runningService.get(i).process.equals(killList.get(j))) {

                            android.os.Process.killProcess(runningService.get(i).pid);
                            mActivityManager.restartPackage(runningService.get(i).process);
                        }
                    }
                }
            }

        }

        // ////////////////////////////////////////////////////////////////////////////////////
        // Update widget & Transmit with notifications and toast messages.
        // ////////////////////////////////////////////////////////////////////////////////////

        ActivityManager.MemoryInfo mi = new ActivityManager.MemoryInfo();
        // Memory is read after all passes, so the figure reflects whatever the kills released.
        ActivityManager activityManager = (ActivityManager) this.service.getSystemService(Context.ACTIVITY_SERVICE);
        // The pattern groups digits in threes; the unit conversions below count those groups by
        // splitting on commas.
        DecimalFormat formatter = new DecimalFormat("###,###");

        activityManager.getMemoryInfo(mi);

        // This is the before-kill value held in MainService.
        String mPreviousAvailableMemory = formatter.format(MainService.availableMemory);

        // Three groups: the first group plus the first digit of the second. For example,
        // "52,428,800" gives "52.4MB". Four groups (values from 1,000,000,000 up) give GB the same
        // way. Two groups: "4,096" gives "4.0KB". One group, or five or more, matches no branch
        // and keeps the grouped digits unchanged.
        if (mPreviousAvailableMemory.split(",").length == 4) {
            mPreviousAvailableMemory = mPreviousAvailableMemory.split(",")[0] + "." + mPreviousAvailableMemory.split(",")[1].substring(0, 1)
                    + "GB";
        } else if (mPreviousAvailableMemory.split(",").length == 3) {
            mPreviousAvailableMemory = mPreviousAvailableMemory.split(",")[0] + "." + mPreviousAvailableMemory.split(",")[1].substring(0, 1)
                    + "MB";
        } else if (mPreviousAvailableMemory.split(",").length == 2) {
            mPreviousAvailableMemory = mPreviousAvailableMemory.split(",")[0] + "." + mPreviousAvailableMemory.split(",")[1].substring(0, 1)
                    + "KB";
        }

        String mCurrentAvailableMemory = formatter.format(mi.availMem);

        // The same group-to-unit conversion as above, applied to the memory available now.
        if (mCurrentAvailableMemory.split(",").length == 4) {
            mCurrentAvailableMemory = mCurrentAvailableMemory.split(",")[0] + "."
                    + mCurrentAvailableMemory.split(",")[1].substring(0, 1) + "GB";
        } else if (mCurrentAvailableMemory.split(",").length == 3) {
            mCurrentAvailableMemory = mCurrentAvailableMemory.split(",")[0] + "."
                    + mCurrentAvailableMemory.split(",")[1].substring(0, 1) + "MB";
        } else if (mCurrentAvailableMemory.split(",").length == 2) {
            mCurrentAvailableMemory = mCurrentAvailableMemory.split(",")[0] + "."
                    + mCurrentAvailableMemory.split(",")[1].substring(0, 1) + "KB";
        }


        String mFreedMemory;

        // The memory freed: available now minus available before the kill. If that is not above
        // zero, the result is clamped to "0", which then renders as "0byte".
        if ((mi.availMem - MainService.availableMemory) > 0) {
            // Example: 60,000,000 available now minus 52,000,000 before formats as "8,000,000",
            // which the three-group branch turns into "8.0MB".
            mFreedMemory = formatter.format(mi.availMem - MainService.availableMemory);
        } else {
            mFreedMemory = "0";
        }

        if (mFreedMemory.split(",").length == 4) {
            mFreedMemory = mFreedMemory.split(",")[0] + "."
                    + mFreedMemory.split(",")[1].substring(0, 1) + "GB";
        } else if (mFreedMemory.split(",").length == 3) {
            mFreedMemory = mFreedMemory.split(",")[0] + "."
                    + mFreedMemory.split(",")[1].substring(0, 1) + "MB";
        } else if (mFreedMemory.split(",").length == 2) {
            mFreedMemory = mFreedMemory.split(",")[0] + "."
                    + mFreedMemory.split(",")[1].substring(0, 1) + "KB";
        } else if (mFreedMemory.split(",").length == 1) {
            // Unlike the two readings above, the freed amount also gets a unit for a single group:
            // "0" becomes "0byte", and "512" becomes "512byte".
            mFreedMemory = mFreedMemory.split(",")[0] + "byte";
        }

        // build message for Toast

        String mMessage = mPreviousAvailableMemory +
                this.service.getResources().getString(R.string.toast_0)
                + mCurrentAvailableMemory +
                this.service.getResources().getString(R.string.toast_1)
                + mFreedMemory +
                this.service.getResources().getString(R.string.toast_2);

        // Reset to zero once used; if it is not set again before the next run, that run counts all
        // available memory as freed.
        MainService.availableMemory = 0;

        // Update widget 
        RemoteViews widgetView = new RemoteViews(this.service.getPackageName(), R.layout.widget_layout_small);

        // Only setting the text is guarded. The finally block always attaches the kill button's
        // intent and pushes the layout to every instance of the small widget.
        try {
            widgetView.setTextViewText(R.id.txt_free_small, mCurrentAvailableMemory);

        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // KILL ALL TASK button onClick
            Intent launchWidgetKill = new Intent("biz.sampledev.TaskKillerPro.killAllSmall");

            // Request code 1 with FLAG_UPDATE_CURRENT reuses one broadcast PendingIntent across
            // runs, so the button keeps sending the same action.
            widgetView.setOnClickPendingIntent(R.id.btn_kill_small,
                    PendingIntent.getBroadcast(this.service, 1, launchWidgetKill, PendingIntent.FLAG_UPDATE_CURRENT));

            ComponentName killingSmallWidget = new ComponentName(this.service, KillingWidgetSmall.class);
            AppWidgetManager.getInstance(this.service).updateAppWidget(killingSmallWidget, widgetView);
        }

        // mMessage is built whether or not the Toast setting is on; it is shown only when the
        // setting is on.
        if (killSettings.isToast()) {
            Toast.makeText(this.service, mMessage, Toast.LENGTH_LONG).show();
        }


        NotificationManager notifyManager = (NotificationManager) this.service
                .getSystemService(Context.NOTIFICATION_SERVICE);
        int icon = R.drawable.stat_notify_ram;
        CharSequence statusLongString;


        // The notification shows the memory freed unless the show-available-memory option is
        // on, in which case it shows the current free memory.
        if (!killSettings.isShowAvail()) {
            statusLongString = mFreedMemory + this.service.getResources().getString(R.string.toast_2);
        } else {
            statusLongString = mCurrentAvailableMemory + this.service.getResources().getString(R.string.toast_4);
        }

        long when = System.currentTimeMillis();

        // Built with the legacy constructor and setLatestEventInfo; tapping the notification opens
        // MainActivity through the PendingIntent below.
        Notification notification = new Notification(icon, statusLongString, when);

        Context context = this.service.getApplicationContext();


        CharSequence contentTitle = this.service.getResources().getString(R.string.app_name);
        CharSequence contentText = statusLongString;


        Intent notificationIntent = new Intent(this.service, MainActivity.class);
        PendingIntent contentIntent = PendingIntent.getActivity(this.service, 0, notificationIntent, 0);

        notification.setLatestEventInfo(context, contentTitle, contentText, contentIntent);

        // Update status bar
        if (killSettings.isNotification()) {
            // Notification id 0, so each run replaces the previous notification instead of adding
            // another.
            notifyManager.notify(0, notification);

            if (killSettings.isNotification()) {
                notifyManager.notify(0, notification);


                // Unless the icon should stay, a canceller holding this task and the manager is
                // posted to run 10,000 ms later. new Handler() binds to the calling thread's
                // Looper, so run() must execute on a thread that has one.
                if (!killSettings.isIconShouldLast()) {
                    new Handler().postDelayed(new KillAllSmallNotificationCanceller(this, notifyManager), 10000);

                }
            }

        }
    }
}
