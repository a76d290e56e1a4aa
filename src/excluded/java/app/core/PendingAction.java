/*
 * Deferred task for a host: when run, it asks the host's delegate to prepare and then to process
 * the stored item under the stored key. Prepare always runs before process.
 */
package app.core;

public final class PendingAction implements Runnable {
    public final ActionHost owner;
    public final ActionItem item;
    public final String key;

    public PendingAction(ActionHost owner, ActionItem item, String key) {
        this.owner = owner;
        this.item = item;
        this.key = key;
    }

    @Override
    public final void run() {
        ActionHost.getDelegate(this.owner).prepare();
        ActionHost.getDelegate(this.owner).process(this.item, this.key);
    }

}
