/*
 * Runnable fired after a deadline. If the watched future is still pending, it cancels it with
 * interruption, logs the timeout and then runs the optional callback.
 */
package app.core;

import java.util.concurrent.Future;

public final class TimeoutCanceller implements Runnable {

    public final Future future;

    public final Runnable timeoutAction;


    public TimeoutCanceller(Future future, Runnable timeoutAction) {
        this.future = future;
        this.timeoutAction = timeoutAction;
    }

    @Override
    public final void run() {
        // A finished or already cancelled future is left untouched, so the callback runs only when
        // the future was still pending at this check.
        if (!this.future.isDone() && !this.future.isCancelled()) {
            this.future.cancel(true);
            BillingLog.log("BillingClient", "Async task is taking too long, cancel it!");
            if (this.timeoutAction != null) {
                this.timeoutAction.run();
            }
        }
    }
}
