/*
 * Runnable that sends a StatusResult built with code 4 to the host's callbacks when run.
 */
package app.core;

import java.util.Objects;

public final class FlushRunnable implements Runnable {
    public final ClientHost task;

    public FlushRunnable(ClientHost task) {
        // A null host fails here with NullPointerException rather than later in run.
        this.task = (ClientHost) Objects.requireNonNull(task);
    }

    @Override
    public final void run() {
        ClientHost host = this.task;
        StatusResult message = new StatusResult(4);
        host.getCallbacks().onResult(message);
    }
}
