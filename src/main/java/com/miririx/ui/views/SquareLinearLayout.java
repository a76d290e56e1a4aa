package com.miririx.ui.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * Linear layout measured as a square whose side is the larger measured dimension, never below
 * minSize.
 */
public class SquareLinearLayout
        extends LinearLayout {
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

        // minSize is overwritten with the chosen side, so it only grows. After a 400-pixel pass, a
        // later 300-pixel pass still yields 400x400.
        width = (minSize = (width > minSize) ? width : minSize);
        height = minSize;

        setMeasuredDimension(width, height);
    }
}
