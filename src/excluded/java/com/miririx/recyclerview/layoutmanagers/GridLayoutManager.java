/*
 * Grid layout manager that forwards RecyclerView lifecycle callbacks to a selection helper and a
 * saved-state helper. Each getter creates its helper on first use. attach and detach reach both
 * helpers, while adapter changes and layout passes reach only the saved-state helper. Saving wraps
 * the base class's state and the helper's Bundle in one SavedState object, and restoring unwraps
 * that same pair.
 */
package com.miririx.recyclerview.layoutmanagers;

import android.content.Context;
import android.os.Bundle;
import android.os.Parcelable;
import android.util.AttributeSet;

import androidx.recyclerview.widget.RecyclerView;

import app.core.DefaultSavedStateHelper;
import app.core.DefaultSelectionHelper;
import app.core.SavedStateHelper;
import app.core.SelectionHelper;

public class GridLayoutManager extends androidx.recyclerview.widget.GridLayoutManager {

    /**
     * These fields are public, so a helper assigned before first use replaces the default that the
     * getter would create.
     */
    public SelectionHelper selectionHelper;
    public SavedStateHelper savedStateHelper;

    public GridLayoutManager(Context context, int spanCount) {
        super(context, spanCount);
    }

    public GridLayoutManager(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    public void onAdapterChanged(RecyclerView.Adapter oldAdapter, RecyclerView.Adapter newAdapter) {
        super.onAdapterChanged(oldAdapter, newAdapter);
        // The helper runs after the base class has handled the adapter switch.
        getSavedStateHelper().onAdapterChanged(oldAdapter, newAdapter);
    }

    @Override
    public void onAttachedToWindow(RecyclerView view) {
        super.onAttachedToWindow(view);
        // Attach and detach reach the helpers in the same order: saved-state first, then
        // selection.
        getSavedStateHelper().attach(view);
        getSelectionHelper().attach(view);
    }

    @Override
    public void onDetachedFromWindow(RecyclerView view, RecyclerView.Recycler recycler) {
        super.onDetachedFromWindow(view, recycler);
        getSavedStateHelper().detach(view, recycler);
        getSelectionHelper().detach(view, recycler);
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        super.onLayoutChildren(recycler, state);
        // This runs after the base layout pass, so the helper acts on children that are already
        // laid out.
        getSavedStateHelper().onLayoutChildren(recycler, state);
    }

    @Override
    public void onRestoreInstanceState(Parcelable state) {
        // State that is not a SavedState wrapper goes straight to the base class, and the helper
        // restores nothing.
        if (!(state instanceof app.core.SavedState)) {
            super.onRestoreInstanceState(state);
            return;
        }

        app.core.SavedState savedState = (app.core.SavedState) state;
        Parcelable superState = savedState.getSuperState();
        Bundle bundle = savedState.getBundle();
        // The base class gets its own unwrapped state first, then the helper gets the Bundle it
        // produced in saveState.
        super.onRestoreInstanceState(superState);
        getSavedStateHelper().restoreState(bundle);
    }

    @Override
    public Parcelable onSaveInstanceState() {
        Parcelable superState = super.onSaveInstanceState();
        Bundle bundle = getSavedStateHelper().saveState();
        return new app.core.SavedState(superState, bundle);
    }

    /**
     * Callers inside the class go through this getter, never the field, so they never see a null
     * helper.
     */
    public SelectionHelper getSelectionHelper() {
        if (selectionHelper == null) {
            selectionHelper = new DefaultSelectionHelper();
        }
        return selectionHelper;
    }

    public SavedStateHelper getSavedStateHelper() {
        if (savedStateHelper == null) {
            savedStateHelper = new DefaultSavedStateHelper();
        }
        return savedStateHelper;
    }

    /**
     * Select an item at the specified position.
     *
     * @param position the specified position
     */
    public void selectItem(int position) {
        getSelectionHelper().select(position);
    }

    /**
     * Deselect an item at the specified position.
     *
     * @param position the specified position
     */
    public void deselectItem(int position) {
        getSelectionHelper().deselect(position);
    }
}
