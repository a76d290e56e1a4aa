/*
 * Runnable that, each time it runs, fetches the scheduler's target via FlushScheduler.getTarget
 * and calls its flush with the captured flag.
 */
package app.core;

public final class FlushTask implements Runnable {
    public final FlushScheduler scheduler;
    public final boolean enabled;

    public FlushTask(FlushScheduler scheduler, boolean z) {
        this.scheduler = scheduler;
        this.enabled = z;
    }

    @Override // java.lang.Runnable
    public final void run() {
        FlushScheduler.getTarget(this.scheduler).flush(this.enabled);
    }
}
