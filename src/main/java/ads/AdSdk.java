/*
 * Holds the SDK's static switches for logging, debug mode, test mode and file output, plus one
 * extra string, and reads and writes each under the class lock. The log methods get a logger from
 * getLogger, which picks the debug logger when debug or test mode is on. They format their text
 * with buildMessage. The shared thread counter and uncaught-exception handler are read by
 * SdkThreadFactory, which builds the threads for the cached executor.
 */
package ads;

import android.util.Log;

import java.util.Random;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicInteger;

public final class AdSdk {

    /**
     * Numbers the threads the factory makes; incrementAndGet means the first thread is #1.
     */
    static final AtomicInteger threadCount = new AtomicInteger(0);
    static final Random random = new Random(System.currentTimeMillis());
    static final Thread.UncaughtExceptionHandler uncaughtExceptionHandler = new UncaughtExceptionLogger();
    /**
     * Cached pool whose threads come from SdkThreadFactory, so each one is named and gets the
     * logging handler.
     */
    static final ExecutorService executor = Executors.newCachedThreadPool(new SdkThreadFactory());

    private static boolean logEnabled = true;
    private static boolean debugMode;
    private static boolean testMode;
    private static boolean outputToFile;
    private static String sdkExtra = null;

    private AdSdk() {
    }

    public static void logUnknownError(String source, Throwable t) {
        AdLogger logger = getLogger();
        String logTag = "i-mobile SDK";

        if (logger.isLoggable(logTag, Log.ERROR)) {
            logger.error(logTag, "Unknown error-" + source + "[params] ex:" + t.toString());
        }
    }

    /**
     * Unlike the other log methods, this one skips the isLoggable check and passes the throwable
     * to the logger as a third argument.
     */
    static final void logError(final String method, final LogSource logSource, final Throwable error, final String... details) {
        final AdLogger logger = getLogger();
        logger.error("i-mobile SDK", buildMessage(method, logSource, details), error);
    }

    static final void logErrorMessage(final String method, final LogSource logSource, final String... details) {
        final AdLogger logger = getLogger();
        final String logTag = "i-mobile SDK";

        if (logger.isLoggable(logTag, Log.ERROR)) {
            logger.error(logTag, buildMessage(method, logSource, details));
        }
    }

    public static final void logInfo(final String method, final LogSource logSource, final String... details) {
        final AdLogger logger = getLogger();
        final String logTag = "i-mobile SDK";

        if (logger.isLoggable(logTag, Log.INFO)) {
            logger.info(logTag, buildMessage(method, logSource, details));
        }
    }

    public static final void logDebug(final String method, final LogSource logSource, final String... details) {
        final AdLogger logger = getLogger();
        final String logTag = "i-mobile SDK";

        if (logger.isLoggable(logTag, Log.DEBUG)) {
            logger.debug(logTag, buildMessage(method, logSource, details));
        }
    }

    public static void setDebugMode(final boolean debugMode) {
        synchronized (AdSdk.class) {
            AdSdk.debugMode = debugMode;
        }
    }

    public static void setLogEnabled(final boolean logEnabled) {
        synchronized (AdSdk.class) {
            AdSdk.logEnabled = logEnabled;
        }
    }

    public static void setTestMode(final boolean testMode) {
        synchronized (AdSdk.class) {
            AdSdk.testMode = testMode;
        }
    }

    public static void setOutputToFile(boolean outputToFile) {
        synchronized (AdSdk.class) {
            AdSdk.outputToFile = outputToFile;
        }
    }

    /**
     * Joins the source's tag, the method, "[params]", the source's contents, each detail in order
     * and a version suffix, with no separators. For example, tag "T", method "m", contents "c" and
     * details "a","b" give "Tm[params]cab, by SDK InternalVersion:1.5.0".
     */
    static final String buildMessage(final String method, final LogSource logSource, final String... details) {
        final StringBuilder sb = new StringBuilder();

        sb.append(logSource.getLogTag())
                .append(method).append("[params]")
                .append(logSource.getLogContents());

        // An empty details array adds nothing, so the version suffix follows the contents
        // directly.
        for (String str : details) {
            sb.append(str);
        }

        sb.append(", by")
                .append(" SDK InternalVersion:")
                .append("1.5.0");

        return sb.toString();
    }

    public static AdLogger getLogger() {
        // Reads both flags without taking the class lock that the setters take.
        return debugMode || testMode ? AdLogger.DEBUG : AdLogger.RELEASE;
    }

    static boolean isDebugMode() {
        synchronized (AdSdk.class) {
            return debugMode;
        }
    }

    public static String getSdkExtra() {
        synchronized (AdSdk.class) {
            return sdkExtra;
        }
    }

    static boolean isOutputToFile() {
        synchronized (AdSdk.class) {
            return outputToFile;
        }
    }

    static boolean isLogEnabled() {
        synchronized (AdSdk.class) {
            return logEnabled;
        }
    }

    public static void setSdkExtra(final String extra) {
        synchronized (AdSdk.class) {
            sdkExtra = extra;
        }
    }
}
