/*
 * Builds a section header with a title and an optional action button by inflating a layout into
 * this frame and applying XML attributes to the two child views. Every attribute is optional.
 * Sizes and margins use UNSET to mean "not given", colors use hasValue checks, and the button
 * stays hidden unless showActionButton is true.
 */
package com.miririx.ui.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.miririx.ui.R;

public class SectionHeaderView extends FrameLayout {
    /**
     * Marks a size or margin as not given, so a real dimension of -1 would be read as unset.
     */
    public static int UNSET = -1;

    public TextView titleView;
    public Button actionButton;

    public SectionHeaderView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public void init(Context context, AttributeSet attrs) {
        // Inflation must come first so that findViewById can find the title and the button in the
        // inflated layout.
        inflate(context, R.layout.section_header, this);

        titleView = (TextView) findViewById(R.id.tv_title);
        actionButton = (Button) findViewById(R.id.btn_action);

        String title = null;
        float titleTextSize = UNSET;
        int titleMarginLeft = UNSET;
        int titleMarginRight = UNSET;
        // As a color, -1 is opaque white (0xFFFFFFFF), so whether a title or button color was
        // given is tracked separately rather than compared with the sentinel.
        int titleTextColor = UNSET;
        boolean hasTitleTextColor = false;
        boolean hasActionButtonTextColor = false;
        String actionButtonLabel = null;
        int actionButtonTextColor = UNSET;
        boolean showActionButton = false;
        if (attrs != null) {
            TypedArray attributes = context.obtainStyledAttributes(
                attrs, R.styleable.SectionHeaderView, 0, 0
            );
            title = attributes.getString(R.styleable.SectionHeaderView_title);
            titleTextSize = attributes.getDimension(R.styleable.SectionHeaderView_titleTextSize, UNSET);
            titleMarginLeft = attributes.getDimensionPixelSize(R.styleable.SectionHeaderView_titleMarginLeft, UNSET);
            titleMarginRight = attributes.getDimensionPixelSize(R.styleable.SectionHeaderView_titleMarginRight, UNSET);
            titleTextColor = attributes.getColor(R.styleable.SectionHeaderView_titleTextColor, UNSET);
            hasTitleTextColor = attributes.hasValue(R.styleable.SectionHeaderView_titleTextColor);
            actionButtonLabel = attributes.getString(R.styleable.SectionHeaderView_actionButtonLabel);
            actionButtonTextColor = attributes.getColor(R.styleable.SectionHeaderView_actionButtonTextColor, UNSET);
            hasActionButtonTextColor = attributes.hasValue(R.styleable.SectionHeaderView_actionButtonTextColor);
            showActionButton = attributes.getBoolean(R.styleable.SectionHeaderView_showActionButton, false);
            attributes.recycle();
        }

        titleView.setText(title);
        if (titleTextSize != UNSET) {
            // getDimension has already converted the value to pixels, which is why the size is
            // applied in COMPLEX_UNIT_PX.
            titleView.setTextSize(TypedValue.COMPLEX_UNIT_PX, titleTextSize);
        }
        if (hasTitleTextColor) {
            titleView.setTextColor(titleTextColor);
        }
        // The cast requires the title's parent in the layout to be a LinearLayout. The existing
        // params object is changed in place, and only the margins that were given are overwritten.
        if (titleMarginLeft != UNSET || titleMarginRight != UNSET) {
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) titleView.getLayoutParams();
            if (titleMarginLeft != UNSET) {
                layoutParams.leftMargin = titleMarginLeft;
            }
            if (titleMarginRight != UNSET) {
                layoutParams.rightMargin = titleMarginRight;
            }
        }
        actionButton.setText(actionButtonLabel);
        if (hasActionButtonTextColor) {
            actionButton.setTextColor(actionButtonTextColor);
        }
        // The button's visibility depends only on showActionButton, which defaults to false, so by
        // default the button is GONE and takes no space.
        actionButton.setVisibility(showActionButton ? VISIBLE : GONE);
    }
}
