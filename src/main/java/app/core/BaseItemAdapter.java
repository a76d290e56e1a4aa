/*
 * Keeps its own list, filled from each submitted list, and redraws every row on each submit
 * because it does no diffing. getItemId(int) passes the item to the overload, so a subclass gives
 * stable ids by overriding that overload.
 */
package app.core;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * A RecyclerView adapter over a list of items that the screen hands over whole; an item's id is
 * what getItemId(item) gives it.
 */
public abstract class BaseItemAdapter<T, VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {
    private final List<T> items = new ArrayList<>();

    /**
     * Shows these items in place of the ones before; null shows none.
     */
    public void submitItems(List<? extends T> newItems) {
        items.clear();
        // The elements are copied, so later changes to the caller's list show only after it is
        // submitted again.
        if (newItems != null) items.addAll(newItems);
        notifyDataSetChanged();
    }

    public T getItem(int position) {
        // Throws IndexOutOfBoundsException outside the list; getItemAt is the checked form.
        return items.get(position);
    }

    /**
     * The item at position, or null outside the list.
     */
    public T getItemAt(int position) {
        return position >= 0 && position < items.size() ? items.get(position) : null;
    }

    public long getItemId(T item) {
        return RecyclerView.NO_ID;
    }

    @Override
    public long getItemId(int position) {
        return getItemId(getItem(position));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
