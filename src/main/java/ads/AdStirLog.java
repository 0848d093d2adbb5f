/*
 * Filters Android log output by one static threshold, logLevel. Each method writes only when
 * logLevel is at or below the matching android.util.Log priority. Every line goes out under the
 * single tag logTag, with the caller's tag and a colon placed in front of the message. At the
 * default of INFO, debug and verbose calls print nothing, while info, warn and error calls are
 * written.
 */
package ads;

import android.util.Log;

public final class AdStirLog {

	/**
	 * It is private and has no setter in this class, so it stays at INFO.
	 */
	private static int logLevel = Log.INFO;
	private static String logTag = "AdStirSDK";
	
	public static final void logDebug(String tag, String msg) {
		
		if (logLevel <= Log.DEBUG) {
			Log.d(logTag, tag + ":" + msg);
		}
	}
	
	public static final void logErrorWithCause(String tag, String msg, Throwable t) {
		
		if (logLevel <= Log.ERROR) {
			Log.e(logTag, tag + ":" + msg, t);
		}
	}
	
	public static final void logInfo(String tag, String msg) {
		
		if (logLevel <= Log.INFO) {
			Log.i(logTag, tag + ":" + msg);
		}
	}
	
	public static final void logWarn(String tag, String msg) {
		
		if (logLevel <= Log.WARN) {
			Log.w(logTag, tag + ":" + msg);
		}
	}
	
	public static final void logError(String tag, String msg) {
		
		if (logLevel <= Log.ERROR) {
			Log.e(logTag, tag + ":" + msg);
		}
	}
	
	public static final void logVerbose(String tag, String msg) {
		
		if (logLevel <= Log.VERBOSE) {
			Log.v(logTag, tag + ":" + msg);
		}
	}
	
	/**
	 * The message is empty, so only the throwable and its stack trace appear in the log.
	 */
	public static final void logThrowable(Throwable t) {
		
		if (logLevel <= Log.ERROR) {
			Log.e(logTag, "", t);
		}
	}
}
