/*
 * Sends debug messages to the Android log under one fixed tag.
 */
package ads;

import android.util.Log;

public class AppLogger {
    private static String tag = "d";
    public static boolean debugEnabled = false;

    public static void debug(String message) {
	Log.d(tag, message);
    }
}
