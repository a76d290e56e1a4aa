/*
 * Makes a linear layout square: it measures normally, then uses the larger side for both, so
 * 300x200 becomes 300x300.
 */
package com.miririx.ui.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

public class SquareLinearLayout
        extends LinearLayout {
    /**
     * Lower bound on the side, in pixels; with the default of 1, a 0x0 measurement becomes 1x1.
     */
    public int minSize = 1;

    public SquareLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        int width = getMeasuredWidth();
        int height = getMeasuredHeight();

        if (width > height) {
            height = width;
        } else if (height > width) {
            width = height;
        }

        // The side is never below minSize. After a 400-pixel pass, a later 300-pixel pass yields
        // 300x300.
        width = (width > minSize) ? width : minSize;
        height = width;

        setMeasuredDimension(width, height);
    }
}
