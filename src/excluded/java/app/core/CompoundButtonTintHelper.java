/*
 * Keeps a compound button's tint list and tint mode and reapplies them to its button drawable.
 * loadFromAttributes reads the button drawable and the tint values from styled attributes. The
 * setters record a value, mark it as set and reapply at once. applyButtonTint wraps the current
 * drawable, tints it and installs it back on the button. The shared state is the two values, their
 * set flags and the skip flag that stops reapplying while the drawable is being reinstalled.
 */
package app.core;

import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.CompoundButton;

import androidx.appcompat.R;

public class CompoundButtonTintHelper
{
    public final CompoundButton button;
    public ColorStateList buttonTintList = null;
    public PorterDuff.Mode buttonTintMode = null;
    /**
     * The set flags tell an explicit value, even null, apart from one never given; only flagged
     * values are applied.
     */
    public boolean hasButtonTint = false;
    public boolean hasButtonTintMode = false;
    public boolean skipNextApply;

    public CompoundButtonTintHelper(CompoundButton button)
    {
        this.button = button;
    }

    public void applyButtonTint()
    {
        Drawable buttonDrawable = CompoundButtonTints.getButtonDrawable(button);

        if (buttonDrawable != null) {
            // With neither value set, the button's drawable is left exactly as it is.
            if (hasButtonTint || hasButtonTintMode) {
                // mutate gives the wrapped drawable its own state, so tinting it does not change
                // other drawables loaded from the same resource.
                buttonDrawable = DrawableTints.wrap(buttonDrawable).mutate();

                if (hasButtonTint) {
                    DrawableTints.setTintList(buttonDrawable, buttonTintList);
                }

                if (hasButtonTintMode) {
                    DrawableTints.setTintMode(buttonDrawable, buttonTintMode);
                }

                // Copies the button's current drawable state so the tint list resolves at once to
                // the color for that state.
                if (buttonDrawable.isStateful()) {
                    buttonDrawable.setState(button.getDrawableState());
                }

                button.setButtonDrawable(buttonDrawable);
            }
        }
    }

    public ColorStateList getButtonTintList()
    {
        return buttonTintList;
    }

    public PorterDuff.Mode getButtonTintMode()
    {
        return buttonTintMode;
    }

    public void loadFromAttributes(AttributeSet attrs, int defStyleAttr)
    {
        StyledAttributes a = StyledAttributes.obtain(button.getContext(), attrs, R.styleable.CompoundButton, defStyleAttr, 0);
        View view = this.button;
        ViewAttributes.saveAttributeData(view, view.getContext(), R.styleable.CompoundButton, attrs, a.getTypedArray(), defStyleAttr, 0);

        try {
            boolean buttonDrawableLoaded = false;
            // buttonCompat wins over android:button; if its resource cannot be found, the
            // exception is swallowed and android:button is tried instead.
            if (a.hasValue(R.styleable.CompoundButton_buttonCompat)) {
                int buttonDrawableResId = a.getResourceId(R.styleable.CompoundButton_buttonCompat, 0);
                if (buttonDrawableResId != 0) {
                    try {
                        button.setButtonDrawable(DrawableResources.getDrawable(button.getContext(), buttonDrawableResId));
                        buttonDrawableLoaded = true;
                    }
                    catch (Resources.NotFoundException ignored) {
                        // falls back to android:button below
                    }
                }
            }
            // A zero resource id means no drawable, so the button keeps whatever drawable it
            // already had.
            if (!buttonDrawableLoaded && a.hasValue(R.styleable.CompoundButton_android_button)) {
                int buttonDrawableResId = a.getResourceId(R.styleable.CompoundButton_android_button, 0);
                if (buttonDrawableResId != 0) {
                    button.setButtonDrawable(DrawableResources.getDrawable(button.getContext(), buttonDrawableResId));
                }
            }

            if (a.hasValue(R.styleable.CompoundButton_buttonTint)) {
                CompoundButtonTints.setButtonTintList(button, a.getColorStateList(R.styleable.CompoundButton_buttonTint));
            }

            if (a.hasValue(R.styleable.CompoundButton_buttonTintMode)) {
                // -1 is read when the attribute holds no integer, and null is the fallback mode
                // handed to the parser.
                CompoundButtonTints.setButtonTintMode(button, DrawableModes.parseTintMode(a.getInt(R.styleable.CompoundButton_buttonTintMode, -1), (PorterDuff.Mode) null));
            }
        }
        finally {
            // Recycled in finally so the array is released even when loading a drawable throws.
            a.recycle();
        }
    }

    public void setButtonTintList(ColorStateList buttonTintList)
    {
        this.buttonTintList = buttonTintList;
        // The flag is set even for a null list, so applying then passes null to the drawable
        // instead of skipping it.
        hasButtonTint = true;
        applyButtonTint();
    }

    public void setButtonTintMode(PorterDuff.Mode buttonTintMode)
    {
        this.buttonTintMode = buttonTintMode;
        hasButtonTintMode = true;
        applyButtonTint();
    }

    // Applying the tint sets the button drawable again, which calls back here; the flag skips that nested call.
    public void toggleSkipNextApply()
    {
        // Two calls make one cycle: the outside call sets the flag and applies, and the nested
        // call from reinstalling the drawable finds the flag set and only clears it. This leaves
        // the next outside call free to apply again.
        if (skipNextApply) {
            skipNextApply = false;
        }
        else {
            skipNextApply = true;
            applyButtonTint();
        }
    }
}
