/*
 * Disconnects the client of a sign-out task's host and gives a reason that names the client's
 * class, for example "Foo disconnecting because it was signed out."
 */
package app.core;

import java.util.Objects;

public final class DisconnectLogger implements Runnable {
    public final SignOutTask signOutTask;

    public DisconnectLogger(SignOutTask task) {
        Objects.requireNonNull(task);
        this.signOutTask = task;
    }

    @Override // java.lang.Runnable
    public final void run() {
        ClientHost host = this.signOutTask.host;
        String name = host.getClient().getClass().getName();
        host.getClient().disconnect(name.concat(" disconnecting because it was signed out."));
    }
}
