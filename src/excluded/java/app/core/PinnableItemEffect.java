/*
 * Disposable effect result whose dispose tells the held PinnableItemState that it has been
 * disposed.
 */
package app.core;

public final class PinnableItemEffect implements EffectResult {
    public final PinnableItemState pinnableItem;

    public PinnableItemEffect(PinnableItemState pinnableItem) {
        this.pinnableItem = pinnableItem;
    }

    @Override
    public void dispose() {
        this.pinnableItem.onDisposed();
    }
}
