package biz.elbetra.TaskKiller;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;

import ads.TaskKillRunner;

/**
 * Receiver that runs a TaskKillRunner on a Handler made in onReceive. Because the Handler uses the
 * calling thread's looper, the work runs after onReceive returns.
 */
public class MainService$KillReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {

        Handler handler = new Handler();
        handler.post(new TaskKillRunner(this, context));
    }
}
