// Stand-in for the i-mobile SDK's logger: writes to logcat; both modes ask Log.isLoggable.
package ads;

import android.util.Log;

public enum AdLogger {
    DEBUG, RELEASE;

    boolean isLoggable(String tag, int level) {
        return Log.isLoggable(tag, level);
    }

    void error(String tag, String message) {
        Log.e(tag, message);
    }

    void error(String tag, String message, Throwable error) {
        Log.e(tag, message, error);
    }

    void info(String tag, String message) {
        Log.i(tag, message);
    }

    void debug(String tag, String message) {
        Log.d(tag, message);
    }

    void log(String tag, String message) {
        Log.v(tag, message);
    }
}
