/*
 * Logs a thread's uncaught exception at error level, with the thread's name, through whichever
 * logger AdSdk currently selects.
 */
package ads;

final class UncaughtExceptionLogger implements Thread.UncaughtExceptionHandler {

    @Override
    public final void uncaughtException(final Thread thread, final Throwable e) {
        AdSdk.getLogger().error("AdControllerBase Thread", "thread uncaught exception" + "[params]thread name:" + thread.getName(), e);
    }
}
