/*
 * Handles screen-off and screen-on broadcasts for the MainService it was created with. On screen
 * off, when the settings are enabled and no call is active, it stores free memory and the time in
 * MainService's static fields. It then either posts the service's kill runnable at once or sets an
 * alarm that later fires KillReceiver. On screen on, it cancels that alarm while screenOff is
 * false. While screenOff is true, it clears the flag, compares free memory with the stored value
 * and reports the result by toast, notification or both.
 */
package ads;

import android.app.ActivityManager;
import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.telephony.TelephonyManager;
import android.widget.Toast;

import biz.elbetra.TaskKiller.MainActivity;
import biz.elbetra.TaskKiller.MainService;
import biz.elbetra.TaskKiller.R;

import java.text.DecimalFormat;
import java.util.Calendar;
import java.util.concurrent.TimeUnit;

public class ScreenReceiver extends BroadcastReceiver {

    final MainService service;

    public ScreenReceiver(MainService service) {
        super();
        this.service = service;
    }

    @Override
    public void onReceive(Context context, Intent intent){

        ActivityManager.MemoryInfo memInfo = new ActivityManager.MemoryInfo();
        ActivityManager activityManager =  (ActivityManager)service.getSystemService(Context.ACTIVITY_SERVICE);
        long diff;
        DecimalFormat df = new  DecimalFormat("###,###");
        String beforeMem, afterMem , diffMem;
        String message;
        AppLockSettings settings = AppLockSettings.getInstance(service);

        // Screen off: record free memory and the time, log the screen off, then either schedule a
        // kill or run one at once.
        if(intent.getAction().equals(Intent.ACTION_SCREEN_OFF)){
            final TelephonyManager mTM = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            // If a call is ringing or in progress, a screen off does nothing at all, not even the
            // log entry.
            if(settings.isEnabled() && mTM.getCallState() == TelephonyManager.CALL_STATE_IDLE) {

                activityManager.getMemoryInfo(memInfo);
                // Stored statically so the screen-on branch can later work out how much memory was
                // freed.
                MainService.prevAvailMem = memInfo.availMem;
                MainService.screenOffTime = System.currentTimeMillis();
                // The new Handler is bound to the looper of the thread running onReceive, and the
                // service later uses it to run killerRunnable.
                service.handler = new Handler();

                service.writeScreenOffLog();

                if(settings.isDelay()){
                    // The setting holds minutes as text; "5" gives 60 * 5 = 300 seconds, or 300000
                    // ms. A non-numeric value throws NumberFormatException out of onReceive.
                    long delay = TimeUnit.SECONDS.toMillis(60 * Integer.parseInt(settings.getDelayHowLong()));
                    System.out.println(delay);
                    Calendar calendar = Calendar.getInstance();
                    calendar.setTimeInMillis(System.currentTimeMillis());
                    // Request code 0 and the same KillReceiver intent let the screen-on branch
                    // build a matching PendingIntent to cancel this alarm.
                    PendingIntent pendingIntent = PendingIntent.getBroadcast(context, 0, new Intent(context,MainService.KillReceiver.class),0);
                    AlarmManager alarmManager = (AlarmManager)service.getSystemService(Context.ALARM_SERVICE);
                    calendar.add(Calendar.SECOND, 60 * Integer.parseInt(settings.getDelayHowLong()));
                    // RTC_WAKEUP fires at wall-clock time now plus the delay and wakes the device
                    // if it is asleep.
                    alarmManager.set(AlarmManager.RTC_WAKEUP, calendar.getTimeInMillis(), pendingIntent);
                    calendar.clear();
                } else {
                    service.handler.post(service.killerRunnable);
                }
            }

        } else if(intent.getAction().equals(Intent.ACTION_SCREEN_ON)) {

            // Any failure while cancelling the alarm or logging is swallowed so the memory report
            // below still runs.
            try{
                // The alarm is only cancelled and the cancel logged while screenOff is false;
                // otherwise this block does nothing.
                if(!MainService.screenOff){
                    AlarmManager alarmManager = (AlarmManager)service.getSystemService(Context.ALARM_SERVICE);
                    PendingIntent pendingIntent = PendingIntent.getBroadcast(context, 0, new Intent(context, MainService.KillReceiver.class), 0);

                    alarmManager.cancel(pendingIntent);

                    service.writeKillCancelledLog();
                }
            } catch (Exception e) {}

            // screenOff is only read and cleared in this class, so the report runs once per time
            // the flag is set.
            if(MainService.screenOff) {
                MainService.screenOff = false;

                final TelephonyManager mTM = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
                // As with screen off, a ringing or active call skips the whole report.
                if(mTM.getCallState() == TelephonyManager.CALL_STATE_IDLE) {

                    if (settings.isToast() || settings.isNotification()) {

                        activityManager.getMemoryInfo(memInfo);

                        // Grouped formatting turns bytes into "1,234,567"; three groups read as MB
                        // with one decimal, e.g. "1.2MB", four groups as GB, two groups as KB.
                        beforeMem = df.format(MainService.prevAvailMem);
                        // A value below 1,000 bytes gives one group, and the bare digits stay with
                        // no unit; only the freed amount adds "byte".
                        String[] bSplit = beforeMem.split(",");
                        if (bSplit.length == 4) {
                            beforeMem = bSplit[0] + "." + bSplit[1].substring(0, 1) + "GB";
                        } else if (bSplit.length == 3) {
                            beforeMem = bSplit[0] + "." + bSplit[1].substring(0, 1) + "MB";
                        } else if (bSplit.length == 2) {
                            beforeMem = bSplit[0] + "." + bSplit[1].substring(0, 1) + "KB";
                        }

                        afterMem = df.format(memInfo.availMem);
                        String[] aSplit = afterMem.split(",");
                        if (aSplit.length == 4) {
                            afterMem = aSplit[0] + "." + aSplit[1].substring(0, 1) + "GB";
                        } else if (aSplit.length == 3) {
                            afterMem = aSplit[0] + "." + aSplit[1].substring(0, 1) + "MB";
                        } else if (aSplit.length == 2) {
                            afterMem = aSplit[0] + "." + aSplit[1].substring(0, 1) + "KB";
                        }

                        // Only a gain counts. If free memory dropped, diff is 0, which formats as
                        // "0", splits into one group and becomes "0byte".
                        if ((memInfo.availMem - MainService.prevAvailMem) > 0) {
                            diff = memInfo.availMem - MainService.prevAvailMem;
                        } else {
                            diff = 0;
                        }
                        diffMem = df.format(diff);
                        String[] diSplit = diffMem.split(",");
                        if (diSplit.length == 4) {
                            diffMem = diSplit[0] + "." + diSplit[1].substring(0, 1) + "GB";
                        } else if (diSplit.length == 3) {
                            diffMem = diSplit[0] + "." + diSplit[1].substring(0, 1) + "MB";
                        } else if (diSplit.length == 2) {
                            diffMem = diSplit[0] + "." + diSplit[1].substring(0, 1) + "KB";
                        } else if (diSplit.length == 1) {
                            diffMem = diSplit[0] + "byte";
                        }
                        message = beforeMem + service.getResources().getString(R.string.toast_0) + afterMem + service.getResources().getString(R.string.toast_1) + diffMem + service.getResources().getString(R.string.toast_2);
                        // Reset after each report, so a later report without a new screen off
                        // compares against 0.
                        MainService.prevAvailMem = 0;

                        if (settings.isToast()) {
                            Toast.makeText(service, message, Toast.LENGTH_LONG).show();
                        }

                        NotificationManager nm = (NotificationManager) service.getSystemService(Context.NOTIFICATION_SERVICE);
                        Notification notification;
                        // The show-available setting decides whether it shows the amount freed or
                        // the memory now free.
                        if (!settings.isShowAvail()) {
                            message = diffMem + service.getResources().getString(R.string.toast_2);
                        } else {
                            message = afterMem + service.getResources().getString(R.string.toast_4);
                        }
                        // The notification is built whenever toast or notification is on, but it
                        // is only posted when notification is on.
                        notification = new Notification(R.drawable.stat_notify_ram, message, System.currentTimeMillis());
                        Context ctx = service.getApplicationContext();
                        CharSequence title = service.getResources().getString(R.string.app_name);

                        Intent notificationIntent = new Intent(service, MainActivity.class);
                        PendingIntent contentIntent = PendingIntent.getActivity(service, 0, notificationIntent, 0);
                        notification.setLatestEventInfo(ctx, title, message, contentIntent);
                        if (settings.isNotification()) {
                            // Id 0 is the id NotificationCanceler cancels, and the later post with
                            // the same id replaces this one.
                            nm.notify(0, notification);
                            if (settings.isNotification()) {
                                nm.notify(0, notification);
                                if (!settings.isIconShouldLast()) {
                                    Handler handler = new Handler();
                                    // Unless the icon should stay, the notification is removed
                                    // 10000 ms (10 s) later through a Handler on this thread's
                                    // looper.
                                    handler.postDelayed(new NotificationCanceler(this, nm), 10000);
                                }
                            }
                        }
                    }
                }
            }
        }
    }

}
