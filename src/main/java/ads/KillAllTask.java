/*
 * Stops running apps whose names appear in AppLockSettings.getLockedAppNames, then reports the
 * memory gained. It matches running tasks, app processes and, if the setting allows, services
 * against that list, and calls restartPackage on each match. It then formats the earlier, current
 * and freed memory amounts and shows them on the widget, in a toast and in a notification.
 * MainService.availableMemory holds the earlier reading and is reset to 0 after use.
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

import biz.elbetra.TaskKiller.KillingWidget;
import biz.elbetra.TaskKiller.MainActivity;
import biz.elbetra.TaskKiller.MainService;
import biz.elbetra.TaskKiller.R;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

public class KillAllTask implements Runnable { 
	
	/**
	 * Only its appContext is used, for system services, resources and the widget update.
	 */
	final KillingWidget widget;
	
	//----------------------------------------------
	// コンストラクタ
	//---------------------------------------------
	public KillAllTask(KillingWidget widget){
		this.widget = widget;
	}

	// The service's kill-all task: the service is the context of a widget that is not on screen.
	public KillAllTask(MainService service){
		this.widget = new KillingWidget();
		this.widget.appContext = service;
	}
	
	//----------------------------------------------
	// Runnableの実行
	//----------------------------------------------
	public void run(){
		List<ActivityManager.RunningTaskInfo> taskList = new ArrayList<ActivityManager.RunningTaskInfo>();

		ActivityManager activityManager = (ActivityManager) this.widget.appContext.getSystemService(Context.ACTIVITY_SERVICE);
		// At most 50 tasks are checked, and a package found by several of the loops below may be
		// restarted more than once.
		taskList = activityManager.getRunningTasks(50);
		AppLockSettings settings = AppLockSettings.getInstance(this.widget.appContext);
		
		ArrayList<String> killList = settings.getLockedAppNames();

		if (!taskList.isEmpty())
			System.out.println("First Task is :::"+taskList.get(0).baseActivity.getPackageName());

		for(int i=0;i<taskList.size();i++){
			for(int j=0; j<killList.size(); j++){
				// restart running tasks whose package is in the list
				if( taskList.get(i).baseActivity.getPackageName().equals( killList.get(j) )){
					activityManager.restartPackage(killList.get(j));
				}
			}
		}
		
		List<ActivityManager.RunningAppProcessInfo> procList = new ArrayList<ActivityManager.RunningAppProcessInfo>();
		// Processes are matched by process name, which for an app's default process is its package
		// name, so apps with no task are caught as well.
		procList = activityManager.getRunningAppProcesses();

		System.out.println("size of runningProcess is "+ procList.size());
		for (int i = 0; i < procList.size(); i++) {
			for(int j=0; j<killList.size(); j++){
				if(procList.get(i).processName.equals(killList.get(j))){
					activityManager.restartPackage(killList.get(j));
				}
			}
		}
		
		// A matching service's process is killed by pid before its package is restarted.
		if(settings.isServiceToBeKilled() == true){
			List<ActivityManager.RunningServiceInfo> listservice = new ArrayList<ActivityManager.RunningServiceInfo>();
			listservice = activityManager.getRunningServices(50);
			for(int i=0; i<listservice.size(); i++){
				for(int j=0; j<killList.size(); j++){
					if(listservice.get(i).process.equals(killList.get(j))){
						 android.os.Process.killProcess(listservice.get(i).pid);
						 activityManager.restartPackage(listservice.get(i).process);
					}
				}
			}
		}
		
		ActivityManager.MemoryInfo   m_MI; 
	    m_MI = new    ActivityManager.MemoryInfo(); 
	    ActivityManager memoryManager = (ActivityManager) this.widget.appContext.getSystemService(Context.ACTIVITY_SERVICE);
	    // Grouping in threes turns a byte count into comma-separated groups; the group count picks
	    // the unit and the first digit of the second group becomes one decimal, so 1,234,567,890
	    // becomes 1.2GB and 523,456,789 becomes 523.4MB.
	    DecimalFormat df = new DecimalFormat("###,###"); 
		    
		memoryManager.getMemoryInfo(m_MI); 
		
		// The earlier reading from MainService.availableMemory, formatted the same way.
		String before = df.format(MainService.availableMemory);
		if(before.split(",").length == 4){
			before = before.split(",")[0] + "." + before.split(",")[1].substring(0, 1) + "GB";
		}
		else if(before.split(",").length == 3){
			before = before.split(",")[0] + "." + before.split(",")[1].substring(0, 1) + "MB";
		}
		else if(before.split(",").length == 2){
			before = before.split(",")[0] + "." + before.split(",")[1].substring(0, 1) + "KB";
		}
		
		String strAvailMegs = df.format(m_MI.availMem); 
		if(strAvailMegs.split(",").length == 4){
			strAvailMegs = strAvailMegs.split(",")[0] + "." + strAvailMegs.split(",")[1].substring(0, 1) + "GB";
		}
		else if(strAvailMegs.split(",").length == 3){
			strAvailMegs = strAvailMegs.split(",")[0] + "." + strAvailMegs.split(",")[1].substring(0, 1) + "MB";
		}
		else if(strAvailMegs.split(",").length == 2){
			strAvailMegs = strAvailMegs.split(",")[0] + "." + strAvailMegs.split(",")[1].substring(0, 1) + "KB";
		}
		
		String strFreedMegs;
		// The freed amount is the rise in available memory, floored at 0; only this value gets the
		// byte suffix when it is under 1,000.
		if( (m_MI.availMem - MainService.availableMemory) > 0 ){
			strFreedMegs = df.format(m_MI.availMem - MainService.availableMemory);
		}
		else{
			strFreedMegs = "0";
		}

		
		
		if(strFreedMegs.split(",").length == 4){
			strFreedMegs = strFreedMegs.split(",")[0] + "." + strFreedMegs.split(",")[1].substring(0, 1) + "GB";
		}
		else if(strFreedMegs.split(",").length == 3){
			strFreedMegs = strFreedMegs.split(",")[0] + "." + strFreedMegs.split(",")[1].substring(0, 1) + "MB";
		}
		else if(strFreedMegs.split(",").length == 2){
			strFreedMegs = strFreedMegs.split(",")[0] + "." + strFreedMegs.split(",")[1].substring(0, 1) + "KB";
		}
		else if(strFreedMegs.split(",").length == 1){
			strFreedMegs = strFreedMegs.split(",")[0] + "byte";
		}
		
		// The toast text joins the earlier, current and freed amounts with the three string
		// resources between them.
		String msg = before + this.widget.appContext.getResources().getString(R.string.toast_0) + strAvailMegs + this.widget.appContext.getResources().getString(R.string.toast_1) + strFreedMegs + this.widget.appContext.getResources().getString(R.string.toast_2);
		
		// If this is not set again before the next run, the next freed amount is measured from 0,
		// so it equals all available memory.
		MainService.availableMemory = 0;
		
		// update widget
		RemoteViews view = new RemoteViews(this.widget.appContext.getPackageName(), R.layout.widget_layout);
		try{
			view.setTextViewText(R.id.txt_free, strAvailMegs);
		}
		catch(Exception e){
			e.printStackTrace();
		}
		finally{
			Intent killIntent = new Intent("biz.sampledev.TaskKillerPro.killAll");
			PendingIntent killPendingIntent = PendingIntent.getBroadcast(this.widget.appContext, 0, killIntent, PendingIntent.FLAG_CANCEL_CURRENT);
			
			Intent refreshIntent = new Intent("biz.sampledev.TaskKillerPro.refreshRAM");
			PendingIntent refreshPendingIntent = PendingIntent.getBroadcast(this.widget.appContext, 0, refreshIntent, PendingIntent.FLAG_CANCEL_CURRENT);
			
			view.setOnClickPendingIntent(R.id.btn_refresh, refreshPendingIntent);
			view.setOnClickPendingIntent(R.id.btn_kill, killPendingIntent);
			ComponentName comp = new ComponentName(this.widget.appContext, KillingWidget.class);
			// Updating by ComponentName applies the views to every KillingWidget instance.
			AppWidgetManager.getInstance(this.widget.appContext).updateAppWidget(comp, view);
		}
		// end of update widget
		
		// toast
		if(settings.isToast() == true){
			Toast.makeText(this.widget.appContext, msg, Toast.LENGTH_LONG).show();
		}
		// end of toast
		
		// notification
		NotificationManager mgr = (NotificationManager) this.widget.appContext.getSystemService(Context.NOTIFICATION_SERVICE);

		CharSequence notifyText;
		// The notification shows the freed amount by default, or the available memory when
		// isShowAvail is set.
		if(settings.isShowAvail() == false){
			notifyText = strFreedMegs + this.widget.appContext.getResources().getString(R.string.toast_2);
		}
		else{
			notifyText = strAvailMegs + this.widget.appContext.getResources().getString(R.string.toast_4);
		}
		CharSequence titleText = this.widget.appContext.getResources().getString(R.string.app_name);
		
		Notification notif = new Notification(R.drawable.stat_notify_ram, notifyText, System.currentTimeMillis());
		Context context = this.widget.appContext.getApplicationContext();
	
		Intent notifyIntent = new Intent(this.widget.appContext, MainActivity.class);
	
		PendingIntent contentIntent = PendingIntent.getActivity(this.widget.appContext, 0, notifyIntent, 0);
		notif.setLatestEventInfo(context, titleText, notifyText, contentIntent);
	
		if(settings.isNotification() == true){
			mgr.notify(0, notif);
			
			// The nested check tests the same setting, so the notification is posted a second time
			// under id 0 and replaces the first one.
			if(settings.isNotification() == true){
				mgr.notify(0, notif);
				if(settings.isIconShouldLast() == false){
					// new Handler() binds to the calling thread's looper, so run needs a thread
					// that has one; the canceller fires after 10 × 1000 ms.
					new Handler().postDelayed(new KillAllNotificationCanceller(this, mgr), (10 * 1000));
				}
			}
		}
		// end of notification
	}
}
