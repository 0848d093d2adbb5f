package biz.elbetra.TaskKiller;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Receiver that only logs each broadcast it receives.
 */
public class KillingWidget$KillingReceiver extends BroadcastReceiver
{
  @Override
  public void onReceive(Context context, Intent intent)
  {
    System.out.println("KillingReceiver...");
  }
}
