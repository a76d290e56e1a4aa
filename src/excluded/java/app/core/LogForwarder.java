/*
 * Passes every log call, with all its arguments unchanged, to the LogDispatcher supplied at
 * construction.
 */
package app.core;

import java.util.Map;

public final class LogForwarder implements LogSink {
    public final LogDispatcher logger;

    public LogForwarder(LogDispatcher logger) {
        this.logger = logger;
    }

    @Override
    public final void log(String message, int level, Throwable error, byte[] payload, Map context) {
        this.logger.dispatch(message, level, error, payload, context);
    }
}
