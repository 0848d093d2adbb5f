/*
 * Maps four broadcast actions to Runnables owned by MainService. For each matching action, it
 * first vibrates for 100 milliseconds when the widget vibration setting is on. The three kill
 * actions then store the current available memory in the static MainService.availableMemory before
 * posting their task. The refresh action skips the memory step. Each Runnable is posted to a
 * Handler rather than run inline.
 */
package ads;

import android.app.ActivityManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Vibrator;

import biz.elbetra.TaskKiller.MainService;

import java.text.DecimalFormat;

public class TaskKillReceiver extends BroadcastReceiver {
	/**
	 * Supplies the Runnables posted below, so it must be non-null for any of the handled actions.
	 */
	final MainService service;
	
    public TaskKillReceiver(MainService service) {
    	this.service = service;
	}

	@Override  
    public void onReceive(Context context, Intent intent) {  
    	ActivityManager.MemoryInfo memoryInfo = new ActivityManager.MemoryInfo();  
        ActivityManager am = (ActivityManager)context.getSystemService(Context.ACTIVITY_SERVICE);  
        
        DecimalFormat formatter = new DecimalFormat("###,###");
        
        
        
        System.out.println("Received.");
        
        // Actions are matched by exact string equality; any other action does nothing after the
        // log line.
        if(intent.getAction().equals("biz.sampledev.TaskKillerPro.killAll")) {
        	if(AppLockSettings.getInstance(context).isVibrateOnWidget()) {
        		Vibrator vibrator = (Vibrator)context.getSystemService(Context.VIBRATOR_SERVICE);
            	vibrator.vibrate(100);
        	}
        	System.out.println("KillingIntent...");
	        // Fills memoryInfo in place. availMem is the available memory the system reports, in
	        // bytes.
	        am.getMemoryInfo(memoryInfo);  
	        MainService.availableMemory = memoryInfo.availMem;
	        
	        // A Handler built with no arguments uses the calling thread's Looper, so the task runs
	        // on that thread after onReceive returns.
	        Handler handler = new Handler();
	        handler.post(service.killAllTask);
        } 
        else if (intent.getAction().equals("biz.sampledev.TaskKillerPro.refreshRAM")) {
        	if(AppLockSettings.getInstance(context).isVibrateOnWidget()) {
        		Vibrator vibrator = (Vibrator)context.getSystemService(Context.VIBRATOR_SERVICE);
            	vibrator.vibrate(100);
        	}
        	Handler handler = new Handler();
        	// The refresh path posts its task without updating availableMemory, unlike the three
        	// kill paths.
        	handler.post(service.refreshRamTask);
        } else if(intent.getAction().equals("biz.sampledev.TaskKillerPro.killAllSmall")) {
        	if(AppLockSettings.getInstance(context).isVibrateOnWidget()) {
        		Vibrator vibrator = (Vibrator)context.getSystemService(Context.VIBRATOR_SERVICE);
            	vibrator.vibrate(100);
        	}
        	System.out.println("KillingIntentSmall...");
	        am.getMemoryInfo(memoryInfo);  
	        MainService.availableMemory = memoryInfo.availMem;
	        
	        Handler handler = new Handler();
	        handler.post(service.killAllSmallTask);
        } else if(intent.getAction().equals("biz.sampledev.TaskKiller.killFromNotification")) {
        	System.out.println("Broadcasted!");
        	if(AppLockSettings.getInstance(context).isVibrateOnWidget()) {
        		Vibrator vibrator = (Vibrator)context.getSystemService(Context.VIBRATOR_SERVICE);
            	vibrator.vibrate(100);
        	}
            System.out.println("KillingIntentFromNotification...");
            am.getMemoryInfo(memoryInfo);
            MainService.availableMemory = memoryInfo.availMem;
            
            Handler handler = new Handler();
	        handler.post(service.killFromNotificationTask);
        }
        
  
    }
}
