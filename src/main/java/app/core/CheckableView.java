/*
 * CheckableView adds to Checkable a switch for whether the view may be checked at all.
 */
package app.core;

import android.widget.Checkable;

/**
 * A view that can be checked, and that can be made checkable or not.
 */
public interface CheckableView extends Checkable {
    void setCheckable(boolean checkable);
}
