/*
 * Background service that, once created, listens for screen on and off and for four custom
 * broadcast actions. It also refreshes the home-screen widget with the current free memory, wires
 * the widget's two buttons, and can post a notification whose tap sends a kill broadcast. The
 * tasks and receivers are built with this service, so they can reach its handler, its runnables
 * and its public static fields, which hold memory readings and screen-off state.
 * getRunningProcesses turns ps output into a map from process name to pid. The two log writers
 * trim a shared log file to its last 500 lines and then append an entry.
 */
package biz.elbetra.TaskKiller;

import android.app.ActivityManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.appwidget.AppWidgetManager;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Handler;
import android.os.IBinder;
import android.widget.RemoteViews;
import android.widget.Toast;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStreamReader;
import java.text.DecimalFormat;
import java.util.Date;
import java.util.HashMap;

import ads.KillAllSmallTask;
import ads.AppLockSettings;
import ads.KillAllTask;
import ads.RefreshRamTask;
import ads.ScreenReceiver;
import ads.TaskKillReceiver;
import ads.TaskKillRunner;
import ads.TaskKillTask;

public class MainService extends Service {

    /**
     * KillingProcess posts taskKillTask here, so this must be set before such a broadcast arrives.
     */
    public Handler handler;
    public static String packageName;
    /**
     * Each task is built with this service, which it keeps as its context.
     */
    public Runnable taskKillTask = new TaskKillTask(this);
    public Runnable refreshRamTask = new RefreshRamTask(this);
    /**
     * Starts as the same object as taskKillTask. Because the field is public, other code can point
     * it at another runnable.
     */
    public Runnable killerRunnable = taskKillTask;
    public Runnable killAllTask = new KillAllTask(this);
    public Runnable killAllSmallTask = new KillAllSmallTask(this);
    /**
     * Starts as the same object as killAllTask.
     */
    public Runnable killFromNotificationTask = killAllTask;

    public static boolean killRequested = false;
    // Set once a screen-off kill has run; the screen-on report clears it.
    public static boolean screenOff = false;
    // Free memory at screen off, and before a widget or notification kill.
    public static long prevAvailMem;
    public static long availableMemory;

    /**
     * writeKillCancelledLog writes nothing while this is 0.
     */
    public static long screenOffTime;

    /**
     * Both receivers are kept in fields so that onDestroy can unregister the exact instances
     * onCreate registered.
     */
    private BroadcastReceiver screenReceiver;
    private BroadcastReceiver taskKillReceiver;

    // Getting all running processes
    public static HashMap<String, Integer> getRunningProcesses()
    {
        // Keys are process names, so a name that appears on several ps rows keeps the pid of the
        // last row.
        HashMap<String, Integer> pidMap = new HashMap<String, Integer>();
        Process p;
        try {
            // Runs the ps shell command and reads its text output line by line.
            p = Runtime.getRuntime().exec("ps");
            BufferedReader in = new BufferedReader(new InputStreamReader(p.getInputStream()));

            String line = null;
            while ((line = in.readLine()) != null) {
                // Only rows whose first column starts with app_ are parsed; every other row is
                // skipped.
                if (line.substring(0, 4).equals("app_")) {
                    // Collapsing runs of spaces to one lets split yield one word per column. For
                    // example, "app_12   1234  56 ... com.example" gives words[1] = "1234" as the
                    // pid and the last word as the name.
                    line = line.replaceAll(" {2,}", " ");
                    String[] words = line.split(" ");
                    String packageName = words[words.length-1];
                    int pid = Integer.parseInt(words[1]);
                    pidMap.put(packageName, pid);
                }
            }
            in.close();

            for (String key: pidMap.keySet()) {
                try {
                    pidMap.get(key).intValue();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return pidMap;
    }

    @Override
    public IBinder onBind(Intent intent) {
        // Returning null means the service cannot be bound, only started.
        return null;
    }
    @Override
    public void onCreate() {
        super.onCreate();
        System.out.println("Service Created!!!!");
        // Registering first also pushes the widget update that registerTaskKillReceiver builds.
        registerTaskKillReceiver();
        // Stored statically so other classes can read the package name without a Context.
        packageName = this.getApplication().getPackageName();
        screenReceiver = new ScreenReceiver(this);
        IntentFilter filter = new IntentFilter();
        filter.addAction(Intent.ACTION_SCREEN_OFF);
        filter.addAction(Intent.ACTION_SCREEN_ON);
        // ScreenReceiver is given this service, and onDestroy undoes this registration.
        registerReceiver(screenReceiver, filter);

        AppLockSettings settings = AppLockSettings.getInstance(this);
        // Builds and stores the app list on the first run, so the kill tasks have one to read.
        settings.getAppList();

        if (settings.isShowNotificationKiller()) {
            NotificationManager nm = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
            // This action is one of those taskKillReceiver is registered for, so tapping the
            // notification reaches that receiver.
            Intent notificationIntent = new Intent("biz.sampledev.TaskKiller.killFromNotification");
            // FLAG_CANCEL_CURRENT cancels any earlier pending intent with the same request code
            // and intent before this one is created.
            PendingIntent contentIntent = PendingIntent.getBroadcast(this, 0,
                notificationIntent, PendingIntent.FLAG_CANCEL_CURRENT);
            final long when = System.currentTimeMillis();
            String title = getResources().getString(R.string.pr_notificationkiller_nor_title);
            String text = getResources().getString(R.string.pr_notificationkiller_nor_body);
            final Notification notification = new Notification(R.drawable.icon2, title, when);
            notification.setLatestEventInfo(getApplicationContext(), title, text, contentIntent);
            // Posting under the fixed id 5 replaces an earlier notification with that id instead
            // of adding a second one.
            nm.notify(5, notification);
        }
    }

    @Override
    public void onDestroy() {
        // Assumes onCreate ran and registered both receivers; unregistering a receiver that was
        // never registered throws.
        unregisterReceiver(screenReceiver);
        unregisterReceiver(taskKillReceiver);
        super.onDestroy();
    }

    /**
     * Registers taskKillReceiver for the widget, refresh and notification actions. It then builds
     * RemoteViews showing the current free memory and binds the widget's kill and refresh buttons
     * to broadcasts of two of those actions.
     */
    public void registerTaskKillReceiver() {
        taskKillReceiver = new TaskKillReceiver(this);
        IntentFilter intfil = new IntentFilter();
        intfil.addAction("biz.sampledev.TaskKillerPro.killAll");
        intfil.addAction("biz.sampledev.TaskKillerPro.refreshRAM");
        intfil.addAction("biz.sampledev.TaskKillerPro.killAllSmall");
        intfil.addAction("biz.sampledev.TaskKiller.killFromNotification");
        registerReceiver(taskKillReceiver, intfil);

        RemoteViews views = new RemoteViews(getPackageName(), R.layout.widget_layout);
        try {
            ActivityManager.MemoryInfo memInfo = new ActivityManager.MemoryInfo();
            ActivityManager am = (ActivityManager) getSystemService(ACTIVITY_SERVICE);
        // The pattern groups digits by thousands, so 123456789 bytes formats as "123,456,789".
        DecimalFormat df = new DecimalFormat("###,###");
        am.getMemoryInfo(memInfo);
        String mem = df.format(memInfo.availMem);
        // Formats availMem from grouped digits. With three groups, e.g. "123,456,789", it shows
        // "123.4MB", and with four "1.2GB". With two groups, e.g. "456,789", it shows "456.7KB".
        // Any other count shows the raw grouped number.
        if (mem.split(",").length==4)
            mem = mem.split(",")[0] + "." + mem.split(",")[1].substring(0, 1) + "GB";
        else if (mem.split(",").length==3)
            mem = mem.split(",")[0] + "." + mem.split(",")[1].substring(0, 1) + "MB";
        else if (mem.split(",").length==2)
            mem = mem.split(",")[0] + "." + mem.split(",")[1].substring(0, 1) + "KB";
        views.setTextViewText(R.id.txt_free, mem);
        Intent intent = new Intent("biz.sampledev.TaskKillerPro.killAll");
            // Both PendingIntents use request code 0, but their actions differ, so the system
            // keeps them as two separate intents.
            PendingIntent pending = PendingIntent.getBroadcast(this, 0,
                    intent, PendingIntent.FLAG_CANCEL_CURRENT);
            Intent refreshIntent =
                    new Intent("biz.sampledev.TaskKillerPro.refreshRAM");
            PendingIntent refreshPending = PendingIntent.getBroadcast(this, 0,
                    refreshIntent, PendingIntent.FLAG_CANCEL_CURRENT);

            views.setOnClickPendingIntent(R.id.btn_refresh, refreshPending);
            views.setOnClickPendingIntent(R.id.btn_kill, pending);
            ComponentName thisWidget = new ComponentName(this, KillingWidget.class);
            AppWidgetManager manager = AppWidgetManager.getInstance(this);
            // Updating by ComponentName applies these views to every placed instance of
            // KillingWidget.
            manager.updateAppWidget(thisWidget, views);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Does nothing unless logging is turned on in the settings.
     */
    public void writeScreenOffLog() {
        AppLockSettings settings = AppLockSettings.getInstance(this);
        if (settings.isSaveLog()) {
            // The log lives at dataDir/logs/log, the same file writeKillCancelledLog uses.
            File parent = new File(getApplicationInfo().dataDir, "logs");
            if (!parent.exists()) {
                try {
                    // A failed mkdir only shows a toast, and the method goes on to the file steps.
                    if (!parent.mkdir())
                        Toast.makeText(this, "Failed", Toast.LENGTH_LONG).show();
                } catch  (Exception e) {
                    e.printStackTrace();
                }
            }
            File file = new File(parent.getPath(), "log");
            if (!file.exists()) {
                try {
                    if (!file.createNewFile())
                        Toast.makeText(this, "Failed", Toast.LENGTH_LONG).show();
                } catch  (Exception e) {
                    e.printStackTrace();
                }
            }
            try {
                FileReader fileReader = new FileReader(file);
                BufferedReader reader = new BufferedReader(fileReader);
                // Each non-null read adds one to the count, so a three-line file ends with linenum
                // 3 and an empty file with 0.
                int linenum = 0;
                String line = reader.readLine();
                while(line != null){
                    line = reader.readLine();
                    linenum++;
                }
                reader.close();
                fileReader.close();
                // Keeps only the last 500 lines. With 520 lines, rows 21 to 520 pass the lineNo >
                // 20 test and are written back.
                if (linenum > 500) {
                    FileReader fr = new FileReader(file);
                    BufferedReader br = new BufferedReader(fr);
                    String str = br.readLine();
                    int lineNo = 0;
                    String kept = "";
                    while(str != null){
                        lineNo++;
                        if(lineNo > linenum - 500)
                            kept=kept+str+"\n";
                        str = br.readLine();
                    }
                    br.close();
                    fr.close();
                    // Opening without append empties the file before the kept lines are written.
                    FileWriter writer = new FileWriter(file);
                    writer.write(kept);
                    writer.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
            try {
                // Append mode puts the entry after the kept lines. Each entry adds eight lines
                // (six text lines plus two blank ones), so a file trimmed to 500 can reach 508
                // before the next trim.
                FileWriter fw = new FileWriter(file, true);
                Date date = new Date();
                fw.write("=======================================\n");
                fw.write("== Screen turned off on "+date.toString()+"==\n");
                fw.write("=======================================\n");
                fw.write("== Delay killing option is \"" + settings.isDelay() + "\"==\n");
                fw.write("=======================================\n");
                fw.write("== Delay time period is " + settings.getDelayHowLong() + "min. ==\n");
                fw.write("\n\n");
                fw.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Uses the same trim-to-500 steps as writeScreenOffLog, then appends a six-line entry: four
     * text lines and two blank ones.
     */
    public void writeKillCancelledLog() {
        AppLockSettings settings = AppLockSettings.getInstance(this);
        if (settings.isSaveLog()) {
            if (MainService.screenOffTime != 0) {
                File parent = new File(getApplicationInfo().dataDir, "logs");
                if (!parent.exists()) {
                    try {
                        if (!parent.mkdir())
                            Toast.makeText(this, "Failed", Toast.LENGTH_LONG).show();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                File file = new File(parent.getPath(), "log");
                if (!file.exists()) {
                    try {
                        if (!file.createNewFile())
                            Toast.makeText(this, "Failed", Toast.LENGTH_LONG).show();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                try {
                    FileReader fileReader = new FileReader(file);
                    BufferedReader reader = new BufferedReader(fileReader);
                    int linenum = 0;
                    String line = reader.readLine();
                    while (line != null) {
                        line = reader.readLine();
                        linenum++;
                    }
                    reader.close();
                    fileReader.close();
                    if (linenum > 500) {
                        FileReader fr = new FileReader(file);
                        BufferedReader br = new BufferedReader(fr);
                        String str = br.readLine();
                        int lineNo = 0;
                        String kept = "";
                        while (str != null) {
                            lineNo++;
                            if (lineNo > linenum - 500)
                                kept = kept + str + "\n";
                            str = br.readLine();
                        }
                        br.close();
                        fr.close();
                        FileWriter writer = new FileWriter(file);
                        writer.write(kept);
                        writer.close();
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }
                try {
                    FileWriter fw = new FileWriter(file, true);
                    Date date = new Date();
                    fw.write("=======================================\n");
                    fw.write("== Killing process cancelled on " + date.toString() + "==\n");
                    fw.write("=======================================\n");
                    fw.write("== Because screen tunrs on ==\n");
                    fw.write("\n\n");
                    fw.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Static receiver that posts a TaskKillRunner, built from this receiver and the incoming
     * Context, to a new Handler on the current thread's Looper. The runner therefore runs on a
     * later turn of that Looper, after onReceive returns.
     */
    public static class KillReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {

            Handler handler = new Handler();
            handler.post(new TaskKillRunner(this, context));
        }
    }

    /**
     * Posts the service's taskKillTask; service must be assigned before a broadcast arrives.
     */
    public static class KillingProcess extends BroadcastReceiver {

        MainService service;

        @Override
        public void onReceive(Context context, Intent intent) {
            System.out.println("5839573457349579834589335 REceived!!!");
            service.handler.post(service.taskKillTask);
        }
    }
}
