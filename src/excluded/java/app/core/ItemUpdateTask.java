/*
 * Runnable that applies a pending item's update through UpdateController and then notifies the
 * same controller with the item's id, in that order.
 */
package app.core;

public final class ItemUpdateTask implements Runnable {
    public final PendingItem item;

    public final UpdateController owner;

    public ItemUpdateTask(UpdateController controller, PendingItem pendingItem) {
        this.owner = controller;
        this.item = pendingItem;
    }

    @Override
    public final void run() {
        UpdateController.applyUpdate(this.owner, this.item);
        this.owner.notifyChanged(this.item.id);
    }
}
