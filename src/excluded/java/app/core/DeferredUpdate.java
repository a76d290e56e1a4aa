/*
 * Runnable that recomputes a ScheduledOwner's result through computeResult and stores it in that
 * owner's pendingResult when run.
 */
package app.core;

public final class DeferredUpdate implements Runnable {
    public final ScheduledOwner target;

    public DeferredUpdate(ScheduledOwner target) {
        this.target = target;
    }

    @Override
    public final void run() {
        ScheduledOwner target = this.target;
        target.pendingResult = ScheduledOwner.computeResult(target);
    }
}
