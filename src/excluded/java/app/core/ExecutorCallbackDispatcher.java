/*
 * Hands completed tasks to an executor, each wrapped in a DispatchRunnable, unless no completion
 * listener is set.
 */
package app.core;

import java.util.concurrent.Executor;

public final class ExecutorCallbackDispatcher implements TaskCompletionHandler {
    /**
     * Guards reads of listener.
     */
    public final Object lock = new Object();
    public CompletionListener listener;
    public final Executor executor;

    public ExecutorCallbackDispatcher(Executor executor, CompletionListener completionListener) {
        this.executor = executor;
        this.listener = completionListener;
    }

    public final Object getLock() {
        return this.lock;
    }

    @Override
    public final void dispatch(PendingTask task) {
        // The listener is read under the lock; the runnable is submitted after the lock is
        // released.
        synchronized (this.lock) {
            if (this.listener == null) {
                return;
            }
        }
        this.executor.execute(new DispatchRunnable(this, task));
    }

    public final CompletionListener getListener() {
        return this.listener;
    }
}
