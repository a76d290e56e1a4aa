package app.core;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;
import android.util.Log;
import android.util.SparseBooleanArray;
import android.view.ActionMode;
import android.view.HapticFeedbackConstants;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Checkable;

import androidx.recyclerview.widget.RecyclerView;

import com.miririx.recyclerview.R;

/**
 * Tracks which adapter positions, and with stable ids which item ids, are checked in a
 * RecyclerView, and keeps visible item views in step for the current ChoiceMode.
 */
public class SelectionTracker implements SelectionHost {
    public static final String TAG = "ou3";

    public ChoiceMode choiceMode = ChoiceMode.NONE;

    // The currently checked positions.
    public SavedStates checkedStates;

    // The currently checked ids, mapped to their last known positions.
    public IdStates checkedIdStates;

    // Running count of how many items are currently checked.
    public int checkedCount;

    public ActionMode actionMode;
    public ActionCallbackWrapper callback;

    public RecyclerView recyclerView;
    public TouchHandler itemTouchHandler;

    public SelectionTracker(RecyclerView recyclerView, boolean addToRecyclerView) {
        this.recyclerView = recyclerView;
        itemTouchHandler = new TouchHandler(recyclerView);
        if (addToRecyclerView) {
            recyclerView.l(itemTouchHandler);
        }
    }

    /**
     * One tracker per RecyclerView, kept as a view tag. A repeat call logs an error and returns
     * the existing tracker, and its addToRecyclerView argument is ignored.
     */
    public static SelectionTracker attachTo(RecyclerView recyclerView, boolean addToRecyclerView) {
        SelectionTracker recyclerSelectionTracker = findFor(recyclerView);
        if (recyclerSelectionTracker == null) {
            recyclerSelectionTracker = new SelectionTracker(recyclerView, addToRecyclerView);
            recyclerView.setTag(R.id.shutterstock_recyclerview_item_selection_support, recyclerSelectionTracker);
            return recyclerSelectionTracker;
        } else {
            Log.e(TAG, "addTo called on RecyclerView that is already configured for selection support!");
            return recyclerSelectionTracker;
        }
    }

    /**
     * Returns null for a null view, and also when no tracker has been attached to it.
     */
    public static SelectionTracker findFor(RecyclerView view) {
        if (view == null) {
            return null;
        }
        return (SelectionTracker) view.getTag(R.id.shutterstock_recyclerview_item_selection_support);
    }

    /**
     * Both maps may still be null here, so each is checked. This does not finish a running action
     * mode; it only empties the maps, zeroes the count and redraws visible rows.
     */
    @Override
    public void clearSelection() {
        if (checkedStates != null) {
            checkedStates.clear();
        }

        if (checkedIdStates != null) {
            checkedIdStates.clear();
        }

        checkedCount = 0;

        updateVisibleItems();
    }

    public int getCheckedCount() {
        return checkedCount;
    }

    /**
     * Returns the checked item ids. The result is only valid if the choice mode has not changed.
     *
     * @return A new array which contains the id of each checked item in the list.
     */
    public long[] getCheckedItemIds() {
        // Returns an empty array, never null, when there is no choice mode, no id map or no
        // adapter.
        if (choiceMode == ChoiceMode.NONE || checkedIdStates == null ||
            recyclerView.getAdapter() == null) {
            return new long[0];
        }

        final IdStateArray states = checkedIdStates;
        final int count = states.size();
        final long[] ids = new long[count];

        for (int i = 0; i < count; i++) {
            ids[i] = states.keyAt(i);
        }
        return ids;
    }

    public int getCheckedItemPosition() {
        // Only meaningful in SINGLE mode, where setItemChecked and onSingleTap keep at most one
        // entry; any other mode or map size gives -1.
        if (choiceMode == ChoiceMode.SINGLE && checkedStates != null && checkedStates.size() == 1) {
            return checkedStates.keyAt(0);
        }
        return -1;
    }

    /**
     * Returns the set of checked items in the list. The result is only valid if the choice mode has
     * not changed.
     *
     * @return The set of point->boolean, where point is the adapter position, value is whether the
     *         item at that point is selected.
     */
    public SparseBooleanArray getCheckedStates() {
        // Returns the tracker's own map rather than a copy, so later checks change what the caller
        // holds.
        return choiceMode != ChoiceMode.NONE ? checkedStates : null;
    }

    public ChoiceMode getChoiceMode() {
        return choiceMode;
    }

    /**
     * Gets the ItemTouchHandler that handles touch events for this SelectionTracker.
     *
     * The handler is added to the RecyclerView by the constructor of SelectionTracker, unless
     * false is passed for addToRecyclerView.
     *
     * @return the ItemTouchHandler that will handle touch events for this SelectionTracker
     */
    public ItemTouchHandler getTouchHandler() {
        return itemTouchHandler;
    }

    /**
     * @return Returns whether the current RecyclerView is in the multi-selection modal.
     */
    public boolean isInActionMode() {
        // An action mode left over from another choice mode does not count.
        return choiceMode == ChoiceMode.MULTIPLE_MODAL && actionMode != null;
    }

    /**
     * Returns the checked state of the specified position. The result is only valid if the choice
     * mode has not changed since the last call to {@link #setChoiceMode(ChoiceMode)}.
     *
     * @param position The item whose checked state to return.
     *
     * @return The item's checked state or <code>false</code> if choice mode is invalid.
     *
     * @see #setChoiceMode(ChoiceMode)
     */
    public boolean isChecked(int position) {
        // False for NONE and also before setChoiceMode has created the position map.
        return choiceMode != ChoiceMode.NONE && checkedStates != null ? checkedStates.get(position) : false;
    }

    /**
     * Attempts to sync up the ItemIds with the positions in the RecyclerView.
     * Only applies to an adapter which implements hasStableIds.
     *
     * If an Id is not found near its last position, its checked status is cleared.
     */
    public void syncCheckedIdStates() {
        final RecyclerView.Adapter adapter = recyclerView.getAdapter();
        // Returns early when adapter.m() is false, so without it positions are never rebuilt from
        // ids.
        if (choiceMode == ChoiceMode.NONE || adapter == null || !adapter.m()) {
            return;
        }

        final int itemCount = adapter.getItemCount();

        // With a last known position of 50 in a 60-item list, positions 30 through 59 are
        // searched.
        final int searchWindowSize = 20; // Search this many positions before and after the last one.

        // Positions are rebuilt from the id map, so every old position entry is dropped first.
        checkedStates.clear();

        if (checkedIdStates == null) {
            checkedIdStates = new SelectionTracker.IdStates();
        }

        // Sync the checked state for each previously checked item. Since IDs may change,
        // we traverse the id mapping instead of the old checked positions.
        nextId:
        for (int checkPosId = 0; checkPosId < checkedIdStates.size(); checkPosId++) {
            long id = checkedIdStates.keyAt(checkPosId);
            int pendingPos = (int) checkedIdStates.valueAt(checkPosId);

            if (pendingPos < itemCount) {
                if (id != adapter.getItemId(pendingPos)) {
                    // Search a few items ahead and back to find the matching Id.
                    int offsetPos = Math.max(0, pendingPos - searchWindowSize);
                    int searchEnd = Math.min(pendingPos + searchWindowSize, itemCount);
                    for (; offsetPos < searchEnd; offsetPos++) {
                        if (id == adapter.getItemId(offsetPos)) {
                            // Update the Id with the new position.
                            checkedStates.put(offsetPos, true);
                            checkedIdStates.setValueAt(checkPosId, offsetPos);
                            continue nextId;
                        }
                    }

                    // Can't find it, remove this ID from the checked states (its position is lost).
                    checkedIdStates.remove(id);
                    checkedCount--;
                    checkPosId--;
                    continue;
                }
                // The id is still at its old position, so that position is checked again.
                checkedStates.put(pendingPos, true);
            } else {
                // The old position is past the end of the list, so this ID is dropped.
                checkedIdStates.remove(id);
                checkedCount--;
                checkPosId--;
            }
        }
    }

    /**
     * Applies the tracker's state to a view when it is bound. Rows can only be checked while an
     * action mode is running.
     */
    public void setupItemView(View child) {
        setItemCheckable(child, actionMode != null);
        setViewChecked(child, isChecked(recyclerView.n0(child).y()));
    }

    public void restoreState(Bundle bundle) {
        // The class loader must be set before reading, or the custom Parcelable maps cannot be
        // unmarshalled.
        bundle.setClassLoader(getClass().getClassLoader());
        // The choice mode is stored by ordinal, so reordering ChoiceMode constants breaks bundles
        // saved earlier.
        choiceMode = ChoiceMode.values()[bundle.getInt("choiceMode")];
        checkedStates = bundle.getParcelable("checkedStates");
        checkedIdStates = bundle.getParcelable("checkedIdStates");
        checkedCount = bundle.getInt("checkedCount");

        if (bundle.getBoolean("inActionMode") && choiceMode == ChoiceMode.MULTIPLE_MODAL) {
            // The action mode is restarted only if a listener was set before restoring; otherwise
            // the saved modal state is dropped.
            if (callback != null) {
                actionMode = recyclerView.startActionMode(callback);
            }
        }

        if (choiceMode != ChoiceMode.NONE) {
            updateVisibleItems();
        }
    }

    /**
     * Keys and types must match those read in restoreState.
     */
    public Bundle saveState() {
        Bundle saveStates = new Bundle();
        saveStates.putInt("choiceMode", choiceMode.ordinal());
        saveStates.putParcelable("checkedStates", (Parcelable)checkedStates);
        saveStates.putParcelable("checkedIdStates", (Parcelable)checkedIdStates);
        saveStates.putInt("checkedCount", checkedCount);
        saveStates.putBoolean("inActionMode", isInActionMode());
        return saveStates;
    }

    /**
     * Re-applies the current choice mode when the adapter changes.
     **/
    public void onAdapterChanged(final RecyclerView.Adapter adapter) {
        // Under MULTIPLE_MODAL, re-applying the mode also clears the selection.
        setChoiceMode(getChoiceMode());
    }

    /**
     * Any running action mode is finished first. The maps are created lazily and kept when the
     * mode changes, and the id map is created only when adapter.m() is true. Entering
     * MULTIPLE_MODAL always starts with an empty selection.
     */
    public void setChoiceMode(ChoiceMode choiceMode) {
        this.choiceMode = choiceMode;
        if (actionMode != null) {
            actionMode.finish();
            actionMode = null;
        }

        if (choiceMode != ChoiceMode.NONE) {
            if (checkedStates == null) {
                checkedStates = new SavedStates();
            }

            final RecyclerView.Adapter adapter = recyclerView.getAdapter();
            if (checkedIdStates == null && adapter != null && adapter.m()) {
                checkedIdStates = new IdStates();
            }

            if (choiceMode == ChoiceMode.MULTIPLE_MODAL) {
                clearSelection();
                recyclerView.setLongClickable(true);
            }
        }
    }

    /**
     * Sets the checked state of the specified position. Does nothing when the choice mode is
     * {@link ChoiceMode#NONE}.
     *
     * @param position The item whose checked state is to be checked
     * @param value The new checked state for the item
     */
    public void setItemChecked(int position, boolean value) {
        final RecyclerView.Adapter adapter = recyclerView.getAdapter();

        if (choiceMode == ChoiceMode.NONE) {
            return;
        }

        // The listener can veto checking or unchecking individual positions.
        if (callback != null && !callback.isItemSelectable(position)) {
            return;
        }

        // The first check in MULTIPLE_MODAL starts the action mode. This throws
        // IllegalStateException if setMultiChoiceModeListener was never called.
        if (value && choiceMode == ChoiceMode.MULTIPLE_MODAL && actionMode == null) {
            startSelectionMode(callback);
        }

        if (choiceMode == ChoiceMode.MULTIPLE || choiceMode == ChoiceMode.MULTIPLE_MODAL) {
            boolean oldValue = checkedStates.get(position);
            checkedStates.put(position, value);
            if (checkedIdStates != null && adapter.m()) {
                if (value) {
                    checkedIdStates.put(adapter.getItemId(position), position);
                } else {
                    checkedIdStates.delete(adapter.getItemId(position));
                }
            }

            // The count moves only on a real change, so setting the same value twice leaves it
            // unchanged.
            if (oldValue != value) {
                if (value) {
                    checkedCount++;
                } else {
                    checkedCount--;
                }
            }

            // The listener is told after the count is updated, so the wrapper sees the new count
            // and can finish the mode when it reaches zero.
            if (actionMode != null && callback != null) {
                long id = adapter.getItemId(position);
                callback.onItemCheckedChanged(actionMode, position, id, value);
            }

        } else {
            boolean updateIds = checkedIdStates != null && adapter.m();
            // Clear all values if we're checking something, or unchecking the currently
            // selected item
            if (value || isChecked(position)) {
                checkedStates.clear();
                if (updateIds) {
                    checkedIdStates.clear();
                }
            }
            // this may end up selecting the value we just cleared but this way
            // we ensure length of checked states is 1, a fact getCheckedItemPosition relies on
            if (value) {
                checkedStates.put(position, true);
                if (updateIds) {
                    checkedIdStates.put(adapter.getItemId(position), position);
                }
                checkedCount = 1;
            } else if (checkedStates.size() == 0 || !checkedStates.valueAt(0)) {
                checkedCount = 0;
            }
        }

        updateVisibleItems();
    }

    /**
     * Goes through setItemChecked one position at a time, so the listener sees every item and
     * visible rows are redrawn on each call. Without an adapter it does nothing.
     */
    public void setAllChecked(boolean value) {
        final RecyclerView.Adapter adapter = recyclerView.getAdapter();
        if (adapter != null) {
            final int itemCount = adapter.getItemCount();
            for (int i = 0; i < itemCount; i++) {
                setItemChecked(i, value);
            }
        }
    }

    /**
     * Selection Classes
     **/
    @SuppressWarnings("unchecked")
    public static class SavedStates extends SparseBooleanArray implements Parcelable {

        public SavedStates() {
            super();
        }

        /**
         * Parcel layout: a count, then for each entry an int key and an int value, with 1 meaning
         * true. A count of zero or less gives an empty map.
         */
        SavedStates(Parcel in) {
            super();

            int size = in.readInt();
            if (size > 0) {
                for (int i = 0; i < size; i++) {
                    int key = in.readInt();
                    int val = in.readInt();
                    this.put(key, val == 1);
                }
            }
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // Must write the same layout the Parcel constructor reads.
            int size = size();
            dest.writeInt(size);
            for (int i = 0; i < size; i++) {
                dest.writeInt(keyAt(i));
                dest.writeInt(valueAt(i) ? 1 : 0);
            }
        }

        public static final Parcelable.Creator<SavedStates> CREATOR = new Creator<SavedStates>() {
            @Override public SavedStates createFromParcel(Parcel in) {
                return new SavedStates(in);
            }

            @Override public SavedStates[] newArray(int size) {
                return new SavedStates[size];
            }
        };
    }

    public static class IdStates extends IdStateArray implements Parcelable {

        public IdStates() {
            super();
        }

        /**
         * Parcel layout: a count, then for each entry a long id and an int position.
         */
        IdStates(Parcel in) {
            super();

            int size = in.readInt();
            if (size > 0) {
                for (int i = 0; i < size; i++) {
                    long key = in.readLong();
                    int val = in.readInt();
                    this.put(key, val);
                }
            }
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            int size = size();
            dest.writeInt(size);
            for (int i = 0; i < size; i++) {
                dest.writeLong(keyAt(i));
                // Positions are written as int, matching readInt in the Parcel constructor.
                dest.writeInt((int)valueAt(i));
            }
        }

        public static final Parcelable.Creator<IdStates> CREATOR = new Creator<IdStates>() {
            @Override public IdStates createFromParcel(Parcel in) {
                return new IdStates(in);
            }

            @Override public IdStates[] newArray(int size) {
                return new IdStates[size];
            }
        };
    }

    /**
     * Inner class so taps and long presses update this tracker's maps and action mode directly.
     */
    public class TouchHandler extends ItemTouchHandler {
        public TouchHandler(RecyclerView recyclerView) {
            super(recyclerView);
        }

        @Override
        public void setDisallowIntercept(boolean value) {
            disallowIntercept = value;
        }

        @Override
        public boolean onSingleTap(RecyclerView view, View child, int position, long id) {
            boolean handled = false;
            boolean dispatchItemClick = true;
            final RecyclerView.Adapter adapter = recyclerView.getAdapter();
            if (choiceMode != ChoiceMode.NONE) {
                handled = true;
                if (callback != null && !callback.isItemSelectable(position)) {
                    return handled;
                }

                boolean updateVisibleItemsFlag = false;

                // In MULTIPLE_MODAL, taps toggle only while the action mode runs; before that they
                // pass through as plain clicks.
                if (choiceMode == ChoiceMode.MULTIPLE || (choiceMode == ChoiceMode.MULTIPLE_MODAL && actionMode != null)) {
                    // Each tap flips the state, so the count changes on every tap.
                    boolean value = !checkedStates.get(position, false);
                    checkedStates.put(position, value);
                    if (checkedIdStates != null && adapter.m()) {
                        if (value) {
                            checkedIdStates.put(adapter.getItemId(position), position);
                        } else {
                            checkedIdStates.remove(adapter.getItemId(position));
                        }
                    }

                    if (value) {
                        checkedCount++;
                    } else {
                        checkedCount--;
                    }

                    if (actionMode != null && callback != null) {
                        callback.onItemCheckedChanged(actionMode, position, id, value);
                        dispatchItemClick = false;
                    }

                    updateVisibleItemsFlag = true;

                } else if (choiceMode == ChoiceMode.SINGLE) {
                    // Tapping the item that is already checked keeps it checked; single mode never
                    // toggles off here.
                    boolean checked = checkedStates.get(position, false);
                    if (!checked) {
                        checkedStates.clear();
                        checkedStates.put(position, true);
                        boolean updateIds = checkedIdStates != null && adapter.m();
                        if (updateIds) {
                            checkedIdStates.clear();
                            checkedIdStates.put(adapter.getItemId(position), position);
                        }
                        checkedCount = 1;

                    } else if (checkedStates.size() == 0 || !checkedStates.valueAt(0)) {
                        checkedCount = 0;
                    }

                    updateVisibleItemsFlag = true;
                }

                if (updateVisibleItemsFlag) {
                    updateVisibleItems();
                }
            }

            return dispatchItemClick ? false : handled;
        }

        @Override
        public boolean onLongPress(RecyclerView view, View child, int position, long id) {
            // In MULTIPLE_MODAL this applies only before an action mode exists. The setItemChecked
            // call then starts one on the first check.
            if (choiceMode == ChoiceMode.MULTIPLE || (choiceMode == ChoiceMode.MULTIPLE_MODAL && actionMode == null)) {
                setItemChecked(position, !isChecked(position));
                recyclerView.performHapticFeedback(HapticFeedbackConstants.LONG_PRESS);
                return true;
            }
            return false;
        }
    }

    /**
     * Forwards every call to the wrapped listener without a null check. startSelectionMode refuses
     * to start unless hasCallback() is true.
     */
    public class ActionCallbackWrapper implements ActionCallback2 {
        public ActionCallback2 callback;

        public boolean hasCallback() {
            return this.callback != null;
        }

        public void setCallback(ActionCallback2 callback) {
            this.callback = callback;
        }

        @Override
        public boolean isItemSelectable(int position) {
            return callback.isItemSelectable(position);
        }

        @Override
        public boolean onActionItemClicked(ActionMode mode, MenuItem item) {
            return callback.onActionItemClicked(mode, item);
        }

        @Override
        public boolean onCreateActionMode(ActionMode mode, Menu menu) {
            // Long clicks stay off for as long as the mode is shown and are turned back on in
            // onDestroyActionMode.
            if (callback.onCreateActionMode(mode, menu)) {
                // Disable long clicks on the RecyclerView while the action mode is shown.
                recyclerView.setLongClickable(false);
                return true;
            }

            return false;
        }

        @Override
        public void onDestroyActionMode(ActionMode mode) {
            callback.onDestroyActionMode(mode);
            // Set the RecyclerView back into a not in selection mode state
            actionMode = null;
            clearSelection();
            recyclerView.setLongClickable(true);
        }

        @Override
        public boolean onPrepareActionMode(ActionMode mode, Menu menu) {
            return callback.onPrepareActionMode(mode, menu);
        }

        @Override
        public void onItemCheckedChanged(ActionMode mode, int position, long id, boolean checked) {
            callback.onItemCheckedChanged(mode, position, id, checked);
            // Finish the action mode when there are no selections
            if (getCheckedCount() == 0) {
                mode.finish();
            }
        }
    }

    public void setViewChecked(View view, boolean checked) {
        // Checkable views take the state via setChecked; all other views use the activated state.
        if (view instanceof Checkable) {
            ((Checkable)view).setChecked(checked);
        } else {
            view.setActivated(checked);
        }
    }

    // Sets whether an item view can be checked.
    public void setItemCheckable(View view, boolean checkable) {
        // Views that are not CheckableView are left unchanged.
        if (view instanceof CheckableView) {
            ((CheckableView)view).setCheckable(checkable);
        }
    }

    /**
     * One wrapper is reused, so setting a new listener redirects a running action mode to it.
     */
    public void setMultiChoiceModeListener(ActionCallback2 listener) {
        if (callback == null) {
            callback = new ActionCallbackWrapper();
        }
        callback.setCallback(listener);
    }

    public void startSelectionMode(ActionCallbackWrapper wrappedCallback) {
        boolean callbackSet = wrappedCallback != null && wrappedCallback.hasCallback();
        if (callbackSet) {
            actionMode = recyclerView.startActionMode(wrappedCallback);
        } else {
            throw new IllegalStateException("AbsListView: attempted to start selection mode " +
                    "for CHOICE_MODE_MULTIPLE_MODAL but no choice mode callback was " +
                    "supplied. Call setMultiChoiceModeListener to set a callback.");
        }
    }


    /**
     * Sets the Checked State of all currently visible items.
     *
     * This redraws the selection state of the current items so that their respective
     * ItemViews follow the selection states held by this SelectionTracker.
     *
     */
    public void updateVisibleItems() {
        // Only attached children are updated; rows bound later get their state in setupItemView.
        // Rows show as unchecked while the position map does not exist yet.
        int count = recyclerView.getChildCount();
        for (int i = 0; i < count; i++) {
            View item = recyclerView.getChildAt(i);
            int position = recyclerView.m0(item);
            setItemCheckable(item, actionMode != null);
            setViewChecked(item, checkedStates != null && checkedStates.get(position));
        }
    }

}
