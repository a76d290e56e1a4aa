/*
 * CancellationException base whose fillInStackTrace installs StackTraces.empty() as the trace
 * instead of capturing the current stack, then returns itself.
 */
package app.core;

import java.util.concurrent.CancellationException;

public abstract class ScopeCancellation extends CancellationException {
    public ScopeCancellation(String str) {
        super(str);
    }

    @Override // java.lang.Throwable
    public Throwable fillInStackTrace() {
        setStackTrace(StackTraces.empty());
        return this;
    }
}
