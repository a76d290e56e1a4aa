/*
 * Uncaught-exception handler that logs each crash, tagged with the process name, through the error
 * logger of the held service. The handler is synchronized, so concurrent crashes are logged one at
 * a time.
 */
package app.core;

public final class CrashReporter implements Thread.UncaughtExceptionHandler
{
    public final ServiceHolder crashLogger;
    public final String processName;

    public CrashReporter(ServiceHolder crashLogger, String processName)
    {
        this.crashLogger = crashLogger;
        Preconditions.checkNotEmpty(processName);
        this.processName = processName;
    }

    @Override
    public final synchronized void uncaughtException(Thread thread, Throwable e)
    {
        crashLogger.service.getLogger().error().log(processName, e);
    }
}
