/*
 * Holds a frame layout to a fixed aspect ratio by keeping one measured side, deriving the other
 * from it, and then sizing every child exactly to the result.
 */
package com.miririx.ui.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.miririx.ui.R;

public class RectangularFrameLayout
        extends FrameLayout {

    public float aspectRatio = 1.0f;
    /**
     * A value of 1 keeps the width and derives the height; any other value keeps the height and
     * derives the width.
     */
    public int inputDimension = 1;

    public RectangularFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        loadAttributes(attrs, 0);
    }

    public final void loadAttributes(AttributeSet attrs, int defStyle) {
        TypedArray attributes = getContext().obtainStyledAttributes(
            attrs, R.styleable.RectangularFrameLayout, defStyle, 0);

        inputDimension = attributes.getInt(R.styleable.RectangularFrameLayout_inputDimension, 1);
        aspectRatio = attributes.getFloat(R.styleable.RectangularFrameLayout_aspectRatio, 1.0f);
        attributes.recycle();
    }

    public float getAspectRatio() {
        return aspectRatio;
    }

    public int getInputDimension() {
        return inputDimension;
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int measureWidth = getMeasuredWidth();
        int measureHeight = getMeasuredHeight();

        // The ratio is width over height: a width of 300 at ratio 1.5 gives a height of 200, and a
        // height of 200 at ratio 0.5 gives a width of 100. The int cast truncates any fraction.
        if (inputDimension == 1) {
            measureHeight = (int) (measureWidth / aspectRatio);
        } else {
            measureWidth = (int) (measureHeight * aspectRatio);
        }

        setMeasuredDimension(measureWidth, measureHeight);

        int count = getChildCount();
        // Children are measured again with EXACTLY specs so each one fills the adjusted size
        // rather than the size super.onMeasure gave.
        for (int i = 0; i < count; i++) {
            getChildAt(i).measure(
                    MeasureSpec.makeMeasureSpec(getMeasuredWidth(), MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(getMeasuredHeight(), MeasureSpec.EXACTLY)
            );
        }
    }

    /**
     * The new value takes effect at the next measure pass.
     */
    public void setAspectRatio(float aspectRatio) {
        this.aspectRatio = aspectRatio;
    }

    public void setInputDimension(int inputDimension) {
        this.inputDimension = inputDimension;
    }
}
