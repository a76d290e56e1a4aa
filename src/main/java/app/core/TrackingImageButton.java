/*
 * Image button that remembers the last visibility set through setVisibility, separately from
 * changes made with applyVisibility(..., false).
 */
package app.core;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageButton;

public abstract class TrackingImageButton extends ImageButton {
    public int userVisibility = getVisibility();

    public TrackingImageButton(Context context, AttributeSet attributeSet, int i) {
        super(context, attributeSet, i);
    }

    public final void applyVisibility(int visibility, boolean isUserInitiated) {
        super.setVisibility(visibility);
        // E.g. setVisibility(GONE) then applyVisibility(VISIBLE, false) shows the button, yet
        // getUserSetVisibility still returns GONE.
        if (isUserInitiated) {
            this.userVisibility = visibility;
        }
    }

    public final int getUserSetVisibility() {
        return this.userVisibility;
    }

    @Override
    public void setVisibility(int visibility) {
        applyVisibility(visibility, true);
    }
}
