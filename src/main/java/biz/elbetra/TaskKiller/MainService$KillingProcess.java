package biz.elbetra.TaskKiller;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Posts the service's taskKillTask onto the service's handler. The service field must be set
 * before a broadcast arrives, or this throws.
 */
public class MainService$KillingProcess extends BroadcastReceiver {

	MainService service;
	
	@Override
	public void onReceive(Context context, Intent intent) {
		System.out.println("5839573457349579834589335 REceived!!!");
		service.handler.post(service.taskKillTask);
	}
}
