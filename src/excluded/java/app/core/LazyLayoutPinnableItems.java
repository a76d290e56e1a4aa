/*
 * Composes one lazy-layout item so that it can be pinned. It keeps a PinnableItemState per key and
 * pinned list, and refreshes the state's index and parent container from PinnableContainerLocal on
 * each run. It ties the state's disposal to a disposable effect and provides the state as the
 * container for the item's content. PinnableItemWithChanges re-enters PinnableItem on restart with
 * bit 0 forced.
 */
package app.core;

public abstract class LazyLayoutPinnableItems {
    public static final EffectResult createPinnableItemEffect(PinnableItemState item, EffectScope scope) {
        return new PinnableItemEffect(item);
    }

    public static final void PinnableItem(final Object key, final int index, final PinnedItemList pinnedItems, final BinaryFunction content, ComposerHandle composer, final int changedFlags) {
        int dirty;
        ComposerHandle group = composer.startRestartGroup(872548579);
        // Each parameter owns a slot in changedFlags: key bits 1–2, index 4–5, pinnedItems 7–8,
        // content 10–11. An empty slot is filled by comparing against the stored value, setting
        // the higher bit for changed and the lower for unchanged.
        if ((changedFlags & 6) == 0) {
            dirty = (group.changedInstance(key) ? 4 : 2) | changedFlags;
        } else {
            dirty = changedFlags;
        }
        if ((changedFlags & 48) == 0) {
            dirty |= group.changedInt(index) ? 32 : 16;
        }
        if ((changedFlags & 384) == 0) {
            dirty |= group.changedInstance(pinnedItems) ? 256 : 128;
        }
        if ((changedFlags & 3072) == 0) {
            dirty |= group.changedInstance(content) ? 2048 : 1024;
        }
        // 1170 is the sum of the four unchanged bits (2+16+128+1024), and adding bit 0 gives 1171.
        // The body is skipped only when every argument is known unchanged and bit 0 is clear.
        if (!group.shouldExecute((dirty & 1171) != 1170, dirty & 1)) {
            group.skipToGroupEnd();
        } else {
            if (ComposeTracing.isTraceInProgress()) {
                ComposeTracing.traceEventStart(872548579, dirty, -1, "androidx.compose.foundation.lazy.layout.LazyLayoutPinnableItem (LazyLayoutPinnableItem.kt:50)");
            }
            // The state is rebuilt only when key or pinnedItems change, while index and parent
            // container are reassigned on every run, so a moved item keeps its state.
            boolean changed = group.changed(key) | group.changed(pinnedItems);
            Object remembered = group.rememberedValue();
            if (changed || remembered == ComposerHandle.Companion.empty()) {
                remembered = new PinnableItemState(key, pinnedItems);
                group.updateRememberedValue(remembered);
            }
            PinnableItemState item = (PinnableItemState) remembered;
            item.setIndex(index);
            item.setParentContainer((PinContainer) group.consume(PinnableContainerLocal.get()));
            // The effect lambda is recreated only when the item object differs, so it is rebuilt
            // together with a new state.
            boolean itemChanged = group.changed(item);
            Object effect = group.rememberedValue();
            if (itemChanged || effect == ComposerHandle.Companion.empty()) {
                effect = new UnaryFunction() {
                    @Override
                    public final Object invoke(Object scope) {
                        return LazyLayoutPinnableItems.createPinnableItemEffect(item, (EffectScope) scope);
                    }
                };
                group.updateRememberedValue(effect);
            }
            SideEffects.disposableEffect(item, (UnaryFunction) effect, group, 0);
            // (dirty >> 6) & 112 moves content's slot from bits 10–11 down to bits 4–5, the
            // second-argument slot of provide, so its change information is carried along.
            LocalProviders.provide(PinnableContainerLocal.get().provides(item), content, group, ProvidedLocal.STABILITY | ((dirty >> 6) & 112));
            if (ComposeTracing.isTraceInProgress()) {
                ComposeTracing.traceEventEnd();
            }
        }
        RestartHandle restartHandle = group.endRestartGroup();
        if (restartHandle != null) {
            // On restart the stored lambda calls back with the original arguments, and
            // PinnableItemWithChanges ORs in bit 0 so that run cannot be skipped.
            restartHandle.updateScope((restartComposer, force) -> LazyLayoutPinnableItems.PinnableItemWithChanges(key, index, pinnedItems, content, changedFlags, (ComposerHandle) restartComposer, (Integer) force));
        }
    }

    public static final VoidResult PinnableItemWithChanges(Object key, int index, PinnedItemList pinnedItems, BinaryFunction content, int changedFlags, ComposerHandle composer, int force) {
        PinnableItem(key, index, pinnedItems, content, composer, ChangedFlags.update(changedFlags | 1));
        return VoidResult.INSTANCE;
    }
}
