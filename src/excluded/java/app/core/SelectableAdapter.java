/*
 * Keeps a list of selectable wrapper items for a RecyclerView and tracks how many are selected.
 * New raw values are wrapped by the subclass factory and then merged with the current wrappers, so
 * matching entries keep their selection flag. A DiffUtil result is dispatched only after the
 * backing list has been swapped. Selection can be toggled by position, in single or multiple mode,
 * or set from a list of values. Every count change goes through setSelectedCount, which clamps the
 * count at zero and tells the listener.
 */
package app.core;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;

public abstract class SelectableAdapter extends RecyclerView.Adapter {

    /**
     * Cleared and refilled in place by updateItems, so the list returned by getItems stays the
     * same object.
     */
    public final List items = new ArrayList();
    public SelectionMode selectionMode = SelectionMode.MULTIPLE;
    public SelectionListener listener;
    /**
     * Cached count, kept at zero or more by setSelectedCount; adjustSelectedCount moves it by one
     * without recounting the flags.
     */
    public int selectedCount;

    public final List getItems() {
        return this.items;
    }

    public final SelectionListener getListener() {
        return this.listener;
    }

    /**
     * Every call from this class passes false for the boolean.
     */
    public abstract SelectableItem createSelectableItem(Object obj, boolean z);

    /**
     * Builds fresh wrappers, then reuses old ones by one of two rules. If the new list is longer,
     * matching is by position: old [A,B] and new [A,C,D] keep the old A wrapper and its flag,
     * while C and D stay fresh. Otherwise each new item looks up the first old item with the same
     * id at any position and reuses it only if the values are equal. Old [A,B,C] and new [C,A']
     * reuse C but keep A' fresh and unselected.
     */
    public final List mergeItems(List newItems) {
        Collection created = new ArrayList(IterablesKt.collectionSizeOrDefault(newItems, 10));
        Iterator itNew = newItems.iterator();
        while (itNew.hasNext()) {
            created.add(createSelectableItem(itNew.next(), false));
        }
        List merged = CollectionsKt.toMutableList(created);

        if (merged.size() > this.items.size()) {
            Iterator it = this.items.iterator();
            int idx = 0;
            while (it.hasNext()) {
                ListItem old = (SelectableItem) it.next();
                if (idx < 0) CollectionsCommonKt.throwIndexOverflow();
                // merged is longer than items here, so every idx is in range; values are not
                // compared in this branch.
                if (((ListItem) merged.get(idx)).getItemId() == old.getItemId()) {
                    merged.set(idx, old);
                }
                idx++;
            }
        } else {
            Iterator it2 = merged.iterator();
            int idx = 0;
            while (it2.hasNext()) {
                ListItem m = (SelectableItem) it2.next();
                if (idx < 0) CollectionsCommonKt.throwIndexOverflow();
                Iterator it3 = this.items.iterator();
                int matchIdx = 0;
                while (true) {
                    if (!it3.hasNext()) {
                        matchIdx = -1;
                        break;
                    }
                    if (((SelectableItem) it3.next()).getItemId() == m.getItemId()) break;
                    matchIdx++;
                }
                // A matched id alone is not enough: a changed value gets the new, unselected
                // wrapper.
                if (matchIdx != -1
                        && Objects.equals(((SelectableItem) merged.get(idx)).getValue(),
                                ((SelectableItem) this.items.get(matchIdx)).getValue())) {
                    merged.set(idx, this.items.get(matchIdx));
                }
                idx++;
            }
        }

        return merged;
    }

    public void updateItems(List newItems) {
        Intrinsics.checkNotNullParameter(newItems, "newItems");
        List merged = mergeItems(newItems);
        // The diff is calculated now, while items still holds the old entries and before it is
        // cleared and refilled.
        DiffUtil.DiffResult result = DiffUtil.calculateDiff(new ItemDiffCallback(this.items, merged));
        Intrinsics.checkNotNullExpressionValue(result, "calculateDiff(...)");
        this.items.clear();
        this.items.addAll(merged);
        // Recounted from the flags, since merging may have dropped or reused selected wrappers.
        int selectedCount = getSelectedValues().size();
        // A zero count is only pushed when the merged list is empty or the stored count is still
        // positive; otherwise the stored count and listener are left as they were.
        if (selectedCount != 0 || merged.isEmpty() || this.selectedCount != 0) {
            setSelectedCount(selectedCount);
        }
        // Dispatched after the swap, so adapter callbacks see the new item count.
        result.dispatchUpdatesTo(this);
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    public boolean isEmpty() {
        return getItemCount() == 0;
    }

    /**
     * An empty adapter ignores the call. In SINGLE mode every item is rewritten so that only the
     * given position is selected, and the count is set to 1. In MULTIPLE mode an out-of-range
     * index finds no item through getOrNull and nothing changes.
     */
    public void toggleSelection(int index) {
        if (getItemCount() != 0) {
            if (this.selectionMode == SelectionMode.SINGLE) {
                Iterator it = this.items.iterator();
                int idx = 0;
                while (it.hasNext()) {
                    SelectableItem item = (SelectableItem) it.next();
                    if (idx < 0) CollectionsCommonKt.throwIndexOverflow();
                    item.setSelected(idx == index);
                    idx++;
                }
                setSelectedCount(1);
                return;
            }
            if (this.selectionMode == SelectionMode.MULTIPLE) {
                SelectableItem item2 = (SelectableItem) CollectionsKt.getOrNull(this.items, index);
                if (item2 != null) {
                    item2.setSelected(!item2.isSelected());
                    adjustSelectedCount(item2.isSelected());
                }
            }
        }
    }

    /**
     * The result is clamped, so a decrement from 0 asks for -1 and stores 0.
     */
    public final void adjustSelectedCount(boolean isSelected) {
        if (isSelected) {
            setSelectedCount(this.selectedCount + 1);
        } else {
            setSelectedCount(this.selectedCount - 1);
        }
    }

    public void clearSelection() {
        if (this.selectedCount == 0) {
            return;
        }
        // An empty list deselects every item and recounts to zero, which also notifies the
        // listener.
        setSelectedItems(new ArrayList());
    }

    /**
     * Values are wrapped only to get their ids, and matching is by id alone. An item whose id is
     * absent from the list is deselected. With n items and m values this does n×m comparisons.
     */
    public final void setSelectedItems(List list) {
        Intrinsics.checkNotNullParameter(list, "list");
        List selectables = new ArrayList(IterablesKt.collectionSizeOrDefault(list, 10));
        Iterator it = list.iterator();
        while (it.hasNext()) {
            selectables.add(createSelectableItem(it.next(), false));
        }

        Iterator it2 = this.items.iterator();
        while (it2.hasNext()) {
            SelectableItem apiItem = (SelectableItem) it2.next();
            Object found = null;
            Iterator it3 = selectables.iterator();
            while (true) {
                if (!it3.hasNext()) break;
                Object s = it3.next();
                SelectableItem candidate = (SelectableItem) s;
                if (candidate.getItemId() == apiItem.getItemId()) {
                    found = s;
                    break;
                }
            }
            apiItem.setSelected(found != null);
        }

        setSelectedCount(getSelectedValues().size());
    }

    /**
     * Values come back in the order of the items list, unselected ones skipped.
     */
    public final List getSelectedValues() {
        Iterable items = this.items;
        ArrayList filtered = new ArrayList();
        Iterator it = items.iterator();
        while (it.hasNext()) {
            Object item = it.next();
            if (((SelectableItem) item).isSelected()) {
                filtered.add(item);
            }
        }

        ArrayList mapped = new ArrayList(IterablesKt.collectionSizeOrDefault(filtered, 10));
        Iterator it2 = filtered.iterator();
        while (it2.hasNext()) {
            mapped.add(((SelectableItem) it2.next()).getValue());
        }

        return mapped;
    }

    public final int getSelectedCount() {
        return this.selectedCount;
    }

    public final void setSelectedCount(int count) {
        // The listener is called on every set, even when the count has not changed.
        this.selectedCount = count > 0 ? count : 0;
        SelectionListener current = this.listener;
        if (current != null) {
            current.onSelectedCountChanged(this.selectedCount);
        }
    }

    public final void setListener(SelectionListener listener) {
        this.listener = listener;
    }

    /**
     * Returns null for an out-of-range position, and also when the item's own value is null.
     */
    public Object getValueAt(int position) {
        SelectableItem item = (SelectableItem) CollectionsKt.getOrNull(this.items, position);
        if (item != null) {
            return item.getValue();
        }
        return null;
    }

    // Item ids are matched against the hash code of the given id string.
    public final int indexOfItemId(String itemId) {
        Intrinsics.checkNotNullParameter(itemId, "itemId");
        // Returns the position of the first match, or -1 when no item matches.
        Iterator it = this.items.iterator();
        int idx = 0;
        while (it.hasNext()) {
            ListItem item = (SelectableItem) it.next();
            if (itemId.hashCode() == item.getItemId()) {
                return idx;
            }
            idx++;
        }
        return -1;
    }
}
