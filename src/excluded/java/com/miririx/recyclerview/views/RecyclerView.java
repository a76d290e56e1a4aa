package com.miririx.recyclerview.views;

import android.content.Context;
import android.util.AttributeSet;
import android.util.SparseBooleanArray;
import android.view.View;

import app.core.ActionCallback2;
import app.core.ChoiceMode;
import app.core.ItemClickSupport;
import app.core.ItemTouchHandler;
import app.core.OnItemClickListener;
import app.core.OnItemLongClickListener;
import app.core.SelectionHost;
import app.core.SelectionTracker;

/**
 * RecyclerView that adds list-style choice modes and item click callbacks on top of a shared touch
 * handler.
 */
public class RecyclerView extends androidx.recyclerview.widget.RecyclerView implements SelectionHost {

    public ItemSelectionSupport selectionSupport;
    public ItemClickSupport clickSupport;
    public SelectionTracker choiceSupport;

    public RecyclerView(Context context) {
        super(context);

        initSupports();
    }

    public RecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);

        initSupports();
    }

    /**
     * Both constructors go through here, so the three supports exist before any touch or adapter
     * call reaches them.
     */
    private void initSupports() {
        // ItemSelectionSupport reads choiceSupport and clickSupport only while handling touches,
        // so creating it first is fine.
        selectionSupport = new ItemSelectionSupport(this);
        clickSupport = createClickSupport();
        choiceSupport = createChoiceSupport();

        addOnItemTouchListener(selectionSupport);
        addOnChildAttachStateChangeListener(getOnChildAttachStateChangeListener());
    }

    /**
     * Called from the constructor: an override runs before the subclass's own field initializers
     * have run.
     */
    public ItemClickSupport createClickSupport() {
        return ItemClickSupport.addTo(this, false);
    }

    /**
     * Called from the constructor: an override runs before the subclass's own field initializers
     * have run.
     */
    public SelectionTracker createChoiceSupport() {
        return SelectionTracker.attachTo(this, false);
    }

    @Override
    public void clearSelection() {
        choiceSupport.clearSelection();
    }

    /**
     * Returns the number of checked items in the list.
     *
     * @return The number of items currently selected
     */
    public int getCheckedItemCount() {
        return choiceSupport.getCheckedCount();
    }

    /**
     * Returns the ids of the checked items.
     *
     * @return An array which contains the id of each checked item in the
     * list.
     */
    public long[] getCheckedItemIds() {
        return choiceSupport.getCheckedItemIds();
    }

    /**
     * Returns the checked item position.
     *
     * @return The position of the checked item
     */
    public int getCheckedItemPosition() {
        return choiceSupport.getCheckedItemPosition();
    }

    /**
     * Returns the set of checked items in the list.
     *
     * @return A SparseBooleanArray of the checked positions
     */
    public SparseBooleanArray getCheckedItemPositions() {
        return choiceSupport.getCheckedStates();
    }

    /**
     * @return The current choice mode
     * @see #setChoiceMode(ChoiceMode)
     */
    public ChoiceMode getChoiceMode() {
        return choiceSupport.getChoiceMode();
    }

    public OnChildAttachStateChangeListener getOnChildAttachStateChangeListener() {
        return new OnChildAttachStateChangeListener() {
            @Override
            public void onChildViewAttachedToWindow(View view) {
                // Lets the choice support set a view's checked state for the position it is
                // attached at, since a reused view still shows its previous position's state.
                choiceSupport.setupItemView(view);
            }

            @Override
            public void onChildViewDetachedFromWindow(View view) {
            }
        };
    }

    /**
     * Sets the adapter for the view and passes it on to the choice support.
     *
     * @param adapter The adapter to use to create this view's content
     */
    @Override
    public void setAdapter(Adapter adapter) {
        // Super first, so the choice support sees the new adapter already installed.
        super.setAdapter(adapter);
        choiceSupport.onAdapterChanged(adapter);
    }

    /**
     * Sets the choice mode of the recycler view.
     *
     * @param choiceMode A value from {@link ChoiceMode}
     */
    public void setChoiceMode(ChoiceMode choiceMode) {
        choiceSupport.setChoiceMode(choiceMode);
    }

    /**
     * Sets the checked state of all items.
     *
     * @param newState Pass in true to check all items.
     */
    public void setItemsChecked(boolean newState) {
        choiceSupport.setAllChecked(newState);
    }

    public void setMultiChoiceModeListener(ActionCallback2 listener) {
        choiceSupport.setMultiChoiceModeListener(listener);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        clickSupport.setOnItemClickListener(listener);
    }

    public void setOnItemLongClickListener(OnItemLongClickListener listener) {
        clickSupport.enableLongClick(listener);
    }

    /**
     * Touch handler that lets the choice support handle an item tap first and
     * falls back to the click support when it is not handled.
     */
    public class ItemSelectionSupport extends ItemTouchHandler {

        public ItemSelectionSupport(androidx.recyclerview.widget.RecyclerView recyclerView) {
            super(recyclerView);
        }

        @Override
        public void onRequestDisallowInterceptTouchEvent(boolean disallow) {
            // Only records the flag in the handler; nothing is passed up to a parent.
            super.disallowIntercept = disallow;
        }

        @Override
        public boolean performItemClick(androidx.recyclerview.widget.RecyclerView parent, View view, int position, long id) {
            // Choice support gets the tap first; the item click listener runs only when it is not
            // handled.
            boolean handled = choiceSupport.getTouchHandler().performItemClick(parent, view, position, id);
            return !handled ? clickSupport.getTouchListener().performItemClick(parent, view, position, id) : handled;
        }

        @Override
        public boolean performItemLongClick(androidx.recyclerview.widget.RecyclerView parent, View view, int position, long id) {
            // Same order as taps: choice support first, then the long-click listener.
            boolean handled = choiceSupport.getTouchHandler().performItemLongClick(parent, view, position, id);
            return !handled ? clickSupport.getTouchListener().performItemLongClick(parent, view, position, id) : handled;
        }
    }
}
