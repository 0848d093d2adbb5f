/*
 * Start-up activity that turns on StrictMode thread-policy logging and starts MainService. It then
 * opens the advanced or automatic main screen according to AppLockSettings and finishes itself.
 */
package biz.elbetra.TaskKiller;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import java.lang.reflect.Method;

import ads.AppLockSettings;

public class MainActivity extends Activity {
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Turns on StrictMode thread policy logging through reflection
		try {
			// Looking StrictMode up by name lets this run where the class is absent; a failed
			// lookup is caught and logged below.
			Class strictMode = Class.forName("android.os.StrictMode", true,
					Thread.currentThread().getContextClassLoader());
			Class threadPolicy = Class.forName(
					"android.os.StrictMode$ThreadPolicy", true, Thread
							.currentThread().getContextClassLoader());
			Class threadPolicyBuilder = Class.forName(
					"android.os.StrictMode$ThreadPolicy$Builder", true,
					Thread.currentThread().getContextClassLoader());

			Method setThreadPolicy = strictMode.getMethod(
					"setThreadPolicy", new Class[] { threadPolicy });

			Method detectAll = threadPolicyBuilder
					.getMethod("detectAll");
			Method penaltyLog = threadPolicyBuilder
					.getMethod("penaltyLog");
			Method build = threadPolicyBuilder.getMethod("build");
			Object builder = threadPolicyBuilder.getConstructor()
					.newInstance();
			// Calls builder.detectAll().penaltyLog().build() and passes the resulting policy to
			// the static setThreadPolicy, where the receiver argument is ignored.
			setThreadPolicy.invoke(strictMode,
					new Object[] { build.invoke(penaltyLog
							.invoke(detectAll.invoke(builder))) });
		} catch (Exception e) {
			Log.w("d", e);

		}
		
		
		AppLockSettings appLockSettings = AppLockSettings
				.getInstance(this);

		Intent intent = new Intent("android.intent.action.VIEW");
		// Started before either branch, so the service runs whichever screen opens.
		startService(new Intent(this, MainService.class));
		if (appLockSettings.isLaunchByAdvancedMode()) {
			intent = new Intent(this, MainActivityAdvanced.class);
			startActivity(intent);
			// Finishing removes this activity from the back stack, so Back from the next screen
			// does not return here.
			finish();
		} else {
			intent = new Intent(this, MainActivityAutomatic.class);
			startActivity(intent);
			finish();
		}

		
	}
}
