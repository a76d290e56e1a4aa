/*
 * Makes a RelativeLayout checkable and exposes its checkable and checked flags as drawable states,
 * so backgrounds and selectors can react to them. setCheckable and setChecked store the flag, tell
 * the listener and call refreshDrawableState, which leads back into onCreateDrawableState to add
 * the matching states. A click toggles the checked flag when toggleOnClick is on. Both flags
 * survive instance-state saving through SavedState.
 */
package com.miririx.ui.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.os.Parcel;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;

import com.miririx.ui.R;

import app.core.CheckableView;

public class CheckableRelativeLayout
        extends RelativeLayout
        implements CheckableView {
    public static final int[] checkableDrawableState = { android.R.attr.state_checkable };
    public static final int[] checkedDrawableState = { android.R.attr.state_checked };

    public boolean checkable;
    public boolean checked;

    public OnCheckedChangeListener checkedChangeListener;

    public boolean toggleOnClick = true;

    public CheckableRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        loadAttributes(attrs);
    }

    /**
     * Without an attribute set the fields keep their initial values: not checkable, not checked,
     * and toggling on click.
     */
    public void loadAttributes(AttributeSet attrs) {
        Context context = getContext();
        if (attrs != null) {
            TypedArray attributes = context.obtainStyledAttributes(attrs, R.styleable.CheckableRelativeLayout, 0, 0);
            checkable = attributes.getBoolean(R.styleable.CheckableRelativeLayout_android_checkable, false);
            checked = attributes.getBoolean(R.styleable.CheckableRelativeLayout_android_checked, false);
            toggleOnClick = attributes.getBoolean(R.styleable.CheckableRelativeLayout_toggleOnClick, true);
            attributes.recycle();
        }
    }

    public boolean isCheckable() {
        return checkable;
    }

    @Override
    public void drawableStateChanged() {
        super.drawableStateChanged();
        invalidate();
    }

    @Override
    public boolean isChecked() {
        return checked;
    }

    @Override
    public int[] onCreateDrawableState(int extraSpace) {
        // Two extra slots are reserved because mergeDrawableStates copies into the free tail of
        // the array instead of growing it, and up to two states, checkable and checked, may be
        // added.
        int[] drawableStates = super.onCreateDrawableState(extraSpace + 2);
        int[] states = drawableStates;
        if (isCheckable()) {
            states = mergeDrawableStates(states, checkableDrawableState);
        }

        if (isChecked()) {
            states = mergeDrawableStates(states, checkedDrawableState);
        }
        return states;
    }

    @Override
    public void onRestoreInstanceState(Parcelable state) {
        if (!(state instanceof SavedState)) {
            super.onRestoreInstanceState(state);
            return;
        }

        SavedState savedState = (SavedState) state;
        super.onRestoreInstanceState(savedState.getSuperState());
        setCheckable(savedState.checkable);
        // Restoring goes through the setters, so the listener hears the restored values;
        // onCheckedChanged fires only if the restored value differs from the current one.
        setChecked(savedState.checked);
    }

    @Override
    public Parcelable onSaveInstanceState() {
        Parcelable state = super.onSaveInstanceState();
        SavedState savedState = new SavedState(state);
        savedState.checkable = checkable;
        savedState.checked = checked;
        return savedState;
    }

    @Override
    public boolean performClick() {
        if (toggleOnClick) {
            // Toggling before super.performClick means the click listeners already see the new
            // checked state.
            toggle();
        }
        return super.performClick();
    }

    @Override
    public void setCheckable(boolean checkable) {
        // Unlike setChecked, this notifies the listener even when the value has not changed.
        this.checkable = checkable;
        if (checkedChangeListener != null) {
            checkedChangeListener.onCheckableChanged(this, checkable);
        }
        refreshDrawableState();
    }

    @Override
    public void setChecked(boolean checked) {
        // When the value has not changed, both the listener and the drawable refresh are skipped,
        // so setting the same value twice raises only one callback.
        if (this.checked != checked) {
            this.checked = checked;
            if (checkedChangeListener != null) {
                checkedChangeListener.onCheckedChanged(this, checked);
            }
            refreshDrawableState();
        }
    }

    public void setOnCheckedChangeListener(OnCheckedChangeListener listener) {
        checkedChangeListener = listener;
    }

    public void setToggleOnClick(boolean toggle) {
        toggleOnClick = toggle;
    }

    @Override
    public void toggle() {
        setChecked(!checked);
    }

    public interface OnCheckedChangeListener {
        void onCheckableChanged(CheckableView checkableView, boolean checkable);
        void onCheckedChanged(CheckableView checkableView, boolean checked);
    }

    public static class SavedState extends View.BaseSavedState {
        public static final Parcelable.Creator<SavedState> CREATOR = new Parcelable.Creator<SavedState>() {

            @Override
            public SavedState createFromParcel(Parcel source) {
                return new SavedState(source);
            }

            @Override
            public SavedState[] newArray(int size) {
                return new SavedState[size];
            }
        };

        public boolean checkable;
        public boolean checked;

        /**
         * Reads in the order writeToParcel writes: checkable first, then checked, each as 1 or 0.
         * Changing one order without the other swaps the two flags.
         */
        public SavedState(Parcel source) {
            super(source);
            checkable = source.readInt() == 1;
            checked = source.readInt() == 1;
        }

        public SavedState(Parcelable superState) {
            super(superState);
        }

        @Override
        public void writeToParcel(Parcel out, int flags) {
            super.writeToParcel(out, flags);
            out.writeInt(checkable ? 1 : 0);
            out.writeInt(checked ? 1 : 0);
        }
    }
}
