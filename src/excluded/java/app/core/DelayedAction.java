/*
 * Runs an action on the main looper after a delay and tracks whether a post is pending. Subclasses
 * supply run, and the runnable built in the constructor is the object that is posted and removed.
 * One Handler is shared by every instance and is created on first use from the runtime's context.
 * schedule cancels the previous post before posting again, so each instance has at most one
 * pending post.
 */
package app.core;

import android.os.Handler;

public abstract class DelayedAction {
    /**
     * Shared across all instances, and volatile so the unlocked read in getHandler sees a fully
     * set handler.
     */
    public static volatile Handler mainHandler;
    /**
     * Clock time taken just before posting. It is zero after cancel or before any schedule, and
     * isScheduled only tests for zero.
     */
    public volatile long scheduledAt;
    public final ServiceContext runtime;
    public final Runnable runnable;

    public DelayedAction(ServiceContext runtime) {
        Checks.checkNotNull(runtime);
        this.runtime = runtime;
        this.runnable = new DelayedRunnable(this, runtime);
    }

    public static void resetScheduledAt(DelayedAction delayedAction, long time) {
        delayedAction.scheduledAt = 0L;
    }

    public final Handler getHandler() {
        Handler mainLooperHandler;
        if (DelayedAction.mainHandler != null) {
            return DelayedAction.mainHandler;
        }
        // Double-checked locking: the class lock ensures only one LooperHandler is created even
        // when threads race here.
        synchronized (DelayedAction.class) {
            if (DelayedAction.mainHandler == null) {
                DelayedAction.mainHandler = new LooperHandler(this.runtime.getContext().getMainLooper());
            }
            mainLooperHandler = DelayedAction.mainHandler;
        }
        return mainLooperHandler;
    }

    public abstract void run();

    public final void cancel() {
        this.scheduledAt = 0L;
        getHandler().removeCallbacks(this.runnable);
    }

    public final void schedule(long delayMillis) {
        cancel();
        // A negative delay leaves the action cancelled and posts nothing.
        if (delayMillis >= 0) {
            this.scheduledAt = this.runtime.getClock().currentTimeMillis();
            if (getHandler().postDelayed(this.runnable, delayMillis)) {
                return;
            }
            this.runtime.getLogger().warn().log("Failed to schedule delayed post. time", Long.valueOf(delayMillis));
        }
    }

    public final boolean isScheduled() {
        return this.scheduledAt != 0;
    }
}
