package biz.elbetra.TaskKiller;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.io.FileOutputStream;
import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPackageManager;

/**
 * Starts a program under Robolectric and shows its first screen: mvn -q test -Dtest=LaunchApp
 * [-Dactivity=class]. Prints the screen's texts and writes target/screen.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class LaunchApp {
	@Test
	public void launch() throws Exception {
		addLauncherApp("com.example.browser", "Browser");
		addLauncherApp("com.example.camera", "Camera");
		addLauncherApp("com.example.mail", "Mail");
		// The demo apps run, so the Advanced screen lists them.
		ArrayList<ActivityManager.RunningAppProcessInfo> running = new ArrayList<ActivityManager.RunningAppProcessInfo>();
		for (String pkg : new String[] { "com.example.browser", "com.example.camera", "com.example.mail" }) {
			// The pids are 1000, 1001 and 1002, one per demo app in order.
			running.add(new ActivityManager.RunningAppProcessInfo(pkg, 1000 + running.size(), null));
		}
		shadowOf((ActivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.ACTIVITY_SERVICE)).setProcesses(running);
		// MainActivity unless -Dactivity names another class.
		String name = System.getProperty("activity", "biz.elbetra.TaskKiller.MainActivity");
		Activity activity = Robolectric.buildActivity(Class.forName(name).asSubclass(Activity.class)).setup().get();
		// If the first screen immediately starts another activity, that one is built with the same
		// intent and becomes the one shown and drawn.
		Intent next = shadowOf(activity).getNextStartedActivity();
		if (next != null) {
			name = next.getComponent().getClassName();
			activity = Robolectric.buildActivity(Class.forName(name).asSubclass(Activity.class), next).setup().get();
		}
		settle();
		System.out.println("Screen: " + name);
		View screen = activity.getWindow().getDecorView();
		printTexts(screen);
		Dialog dialog = ShadowDialog.getLatestDialog();
		if (dialog != null && dialog.isShowing()) {
			System.out.println("Dialog:");
			printTexts(dialog.getWindow().getDecorView());
		}
		// Needs a laid-out decor view, because createBitmap throws for a zero width or height.
		Bitmap picture = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
		screen.draw(new Canvas(picture));
		// The path is relative to the working directory, and target/ must already exist.
		FileOutputStream out = new FileOutputStream("target/screen.png");
		picture.compress(Bitmap.CompressFormat.PNG, 100, out);
		out.close();
		System.out.println("Wrote target/screen.png");
	}

	/** Lets worker threads finish and runs what they posted to the main thread. */
	public static void settle() throws InterruptedException {
		// Twenty rounds of 50 ms, about one second. Work that takes longer is not waited for.
		for (int i = 0; i < 20; i++) {
			Thread.sleep(50);
			shadowOf(Looper.getMainLooper()).idle();
		}
	}

	/** Installs an app with one launcher activity, package + ".Main". */
	public static void addLauncherApp(String pkg, String label) {
		ShadowPackageManager pm = shadowOf(RuntimeEnvironment.getApplication().getPackageManager());
		PackageInfo info = new PackageInfo();
		info.packageName = pkg;
		info.applicationInfo = new ApplicationInfo();
		info.applicationInfo.packageName = pkg;
		// Gives the app a label without needing a resource.
		info.applicationInfo.nonLocalizedLabel = label;
		pm.installPackage(info);
		// The activity is always pkg + ".Main", whatever the label.
		ComponentName main = new ComponentName(pkg, pkg + ".Main");
		pm.addActivityIfNotPresent(main);
		IntentFilter launcher = new IntentFilter(Intent.ACTION_MAIN);
		launcher.addCategory(Intent.CATEGORY_LAUNCHER);
		pm.addIntentFilterForActivity(main, launcher);
	}

	static void printTexts(View view) {
		// Only visible views with non-empty text are printed. Children are still walked either
		// way.
		if (view instanceof TextView && view.isShown() && ((TextView) view).getText().length() > 0) {
			System.out.println("  " + ((TextView) view).getText());
		}
		if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				printTexts(((ViewGroup) view).getChildAt(i));
			}
		}
	}
}
