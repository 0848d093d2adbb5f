/*
 * Creates threads named with a running count, such as "i-mobile SDK #1", and gives each one
 * AdSdk's shared uncaught-exception handler.
 */
package ads;

import java.util.concurrent.ThreadFactory;

final class SdkThreadFactory implements ThreadFactory {

    @Override
    public final Thread newThread(final Runnable runnable) {
        final Thread thread = new Thread(runnable, "i-mobile SDK #" + AdSdk.threadCount.incrementAndGet());
        thread.setUncaughtExceptionHandler(AdSdk.uncaughtExceptionHandler);

        return thread;
    }
}
