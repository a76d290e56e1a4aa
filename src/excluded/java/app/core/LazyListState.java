/*
 * Holds a scrollable list's first visible index and scroll offset as observable int states, plus
 * the key of the first visible item. Layout passes feed updateFromLayoutInfo, snapTo moves the
 * position directly, and getIndexForKey re-resolves the index from the remembered key.
 * updateIndexAndOffset also forwards each new index to itemInfo.
 */
package app.core;

public final class LazyListState {
    public final IndexRangeState itemInfo;
    /**
     * Key of the first visible item from the latest layout. It is null after snapTo or when no
     * item was visible.
     */
    public Object lastKey;
    public final MutableIntState indexState;
    public final MutableIntState offsetState;
    /**
     * Stays false until a layout with items arrives. Until then, empty layouts leave the index and
     * offset untouched.
     */
    public boolean hasUpdated;

    public LazyListState(int firstIndex, int firstItemScrollOffset) {
        this.indexState = IntStates.mutableIntStateOf(firstIndex);
        this.offsetState = IntStates.mutableIntStateOf(firstItemScrollOffset);
        this.itemInfo = new IndexRangeState(firstIndex, 30, 100);
    }

    public final int getFirstIndex() {
        return this.indexState.getIntValue();
    }

    public final IndexRangeState getItemInfo() {
        return this.itemInfo;
    }

    public final int getOffset() {
        return this.offsetState.getIntValue();
    }

    public final void snapTo(int firstIndex, int scrollOffset) {
        updateIndexAndOffset(firstIndex, scrollOffset);
        // The remembered key belongs to the old position, so it is dropped.
        this.lastKey = null;
    }

    public final void setIndex(int index) {
        this.indexState.setIntValue(index);
    }

    public final void setOffset(int offset) {
        this.offsetState.setIntValue(offset);
    }

    public final void updateIndexAndOffset(final int index, int scrollOffset) {
        // Negative indexes are reported through argumentError before any state is written.
        if ((((float) index) >= 0.0f ? 1 : 0) == 0) {
            PreconditionErrors.argumentError("Index should be non-negative (" + index + ')');
        }
        setIndex(index);
        this.itemInfo.updateIndex(index);
        setOffset(scrollOffset);
    }

    public final void updateFromLayoutInfo(ListLayoutInfo layoutInfo) {
        ListItemInfo firstItem = layoutInfo.getFirstVisibleItem();
        // The key is recorded even for layouts that are skipped just below.
        this.lastKey = firstItem != null ? firstItem.getKey() : null;
        // Layouts are ignored only until the first one with items. After that, a layout with no
        // visible item moves the index to 0.
        if (!this.hasUpdated && layoutInfo.getTotalItemsCount() <= 0) {
            return;
        }
        this.hasUpdated = true;
        int scrollOffset = layoutInfo.getFirstVisibleItemScrollOffset();
        if ((((float) scrollOffset) >= 0.0f ? 1 : 0) == 0) {
            PreconditionErrors.stateError("scrollOffset should be non-negative");
        }
        ListItemInfo visibleItem = layoutInfo.getFirstVisibleItem();
        // With no visible item, the index becomes 0 and the offset comes from the layout.
        updateIndexAndOffset(visibleItem != null ? visibleItem.getIndex() : 0, scrollOffset);
    }

    public final void updateScrollOffset(int scrollOffset) {
        if ((((float) scrollOffset) >= 0.0f ? 1 : 0) == 0) {
            PreconditionErrors.stateError("scrollOffset should be non-negative");
        }
        setOffset(scrollOffset);
    }

    public final int getIndexForKey(KeyIndexMap keyIndexMap, int index) {
        // When the lookup gives a different index, the index state moves to it. An unchanged index
        // writes nothing.
        int foundIndex = CollectionUtils2.findIndex(keyIndexMap, this.lastKey, index);
        if (index != foundIndex) {
            setIndex(foundIndex);
            this.itemInfo.updateIndex(index);
        }
        return foundIndex;
    }
}
