package com.miririx.ui.views;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import com.miririx.ui.R;

import app.core.DrawableTinter;

/**
 * Message block with an icon, title, subtitle and a single action button, borderless or colored,
 * configured from XML attributes.
 */
public class StateMessageView
        extends LinearLayout {

    /**
     * The actionButtonType attribute is read as an ordinal, so reordering these constants changes
     * which button an existing value selects.
     */
    public enum ActionButtonType {
        BORDERLESS,
        COLORED
    }

    /**
     * Sentinel for no top margin from XML; the layout's own button margins then stay as they are.
     */
    public static int UNSET_MARGIN = -1;

    public ActionButtonType actionButtonType = ActionButtonType.BORDERLESS;
    public AppCompatImageView iconView;
    public String title;
    public TextView titleView;
    public String subTitle;
    public TextView subTitleView;
    public Drawable icon;
    public ColorStateList iconTint;
    public PorterDuff.Mode iconTintMode;
    public String actionButtonLabel;
    public boolean showActionButton;
    public int actionButtonMarginTop = UNSET_MARGIN;

    /**
     * References to the buttons used for the view's action.
     */
    public Button borderlessButton;
    public Button coloredButton;
    public View.OnClickListener actionButtonClickListener;

    public StateMessageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs, 0, 0);
    }

    /**
     * Inflate the layout into this view. Subclasses should override this if they use their own layout file.
     * @param context The context used for inflation.
     * @return The root of the inflated view.
     */
    public View inflateLayout(Context context) {
        return inflate(context, R.layout.state_message, this);
    }

    /**
     * Initialize the view on construction (do not call separately).
     */
    public final void init(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        // The layout must be inflated before findViewById can find anything. Attributes must be
        // loaded before their values are pushed into the views below.
        inflateLayout(context);
        loadAttributes(context, attrs, defStyleAttr, defStyleRes);

        iconView = (AppCompatImageView) findViewById(R.id.iv_icon);
        titleView = (TextView) findViewById(R.id.tv_title);
        subTitleView = (TextView) findViewById(R.id.tv_subtitle);
        borderlessButton = (Button) findViewById(R.id.btn_action_borderless);
        coloredButton = (Button) findViewById(R.id.btn_action_colored);

        iconView.setImageDrawable(DrawableTinter.tint(icon, iconTint));
        titleView.setText(title);
        subTitleView.setText(subTitle);
        borderlessButton.setText(actionButtonLabel);
        coloredButton.setText(actionButtonLabel);
        // Both buttons get the margin. Only the one matching actionButtonType can become visible.
        if (actionButtonMarginTop != UNSET_MARGIN) {
            ViewGroup.MarginLayoutParams coloredButtonMarginLayoutParams
                    = (ViewGroup.MarginLayoutParams) coloredButton.getLayoutParams();
            coloredButtonMarginLayoutParams.topMargin = actionButtonMarginTop;
            ViewGroup.MarginLayoutParams borderlessButtonMarginLayoutParams
                    = (ViewGroup.MarginLayoutParams) borderlessButton.getLayoutParams();
            borderlessButtonMarginLayoutParams.topMargin = actionButtonMarginTop;
        }
        // Indirectly sets the visibility based on the action button type
        setShowActionButton(showActionButton);
    }

    /**
     * Loads attributes set in XML to set the view's originals values.
     * @param context The context used to obtain attributes.
     * @param attrs The attributes set in XML
     * @param defStyleAttr A style resource used to load default attribute values if they aren't specified anywhere else.
     * @param defStyleRes A style resource used to load default attribute values if they aren't specified anywhere else.
     */
    public void loadAttributes(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        if (null == attrs) {
            return;
        }

        // Reading through the theme lets defStyleAttr and defStyleRes supply values the XML leaves
        // out.
        TypedArray attributes = context.getTheme().obtainStyledAttributes(
                attrs, R.styleable.StateMessageView, defStyleAttr, defStyleRes);

        try {
            title = attributes.getString(R.styleable.StateMessageView_title);
            subTitle = attributes.getString(R.styleable.StateMessageView_subTitle);
            icon = attributes.getDrawable(R.styleable.StateMessageView_icon);
            iconTint = attributes.getColorStateList(R.styleable.StateMessageView_iconTint);
            // Stored as a PorterDuff.Mode ordinal with SRC_IN as the default. A value outside 0 to
            // length-1 makes values() throw.
            int mode = attributes.getInteger(
                    R.styleable.StateMessageView_iconTintMode,
                    PorterDuff.Mode.SRC_IN.ordinal()
            );
            iconTintMode = PorterDuff.Mode.values()[mode];
            actionButtonLabel = attributes.getString(R.styleable.StateMessageView_actionButtonLabel);
            showActionButton = attributes.getBoolean(R.styleable.StateMessageView_showActionButton, false);
            int actionButtonTypeValue = attributes.getInteger(
                    R.styleable.StateMessageView_actionButtonType,
                    ActionButtonType.BORDERLESS.ordinal()
            );
            actionButtonType = ActionButtonType.values()[actionButtonTypeValue];
            // The dimension is rounded to whole pixels. The -1 default marks it as unset.
            actionButtonMarginTop = attributes.getDimensionPixelSize(
                    R.styleable.StateMessageView_actionButtonMarginTop,
                    UNSET_MARGIN
            );
        } finally {
            attributes.recycle();
        }
    }

    /**
     * Gets the label of the action button.
     * @return The label for the action button.
     */
    public String getActionButtonLabel() {
        return actionButtonLabel;
    }

    /**
     * Gets the OnClickListener set for the action button.
     * @return The event handler for the action button.
     */
    public View.OnClickListener getActionButtonOnClickListener() {
        return this.actionButtonClickListener;
    }

    /**
     * Gets the type of action button in use.
     * @return The type of action button in use
     */
    public ActionButtonType getActionButtonType() {
        return this.actionButtonType;
    }

    /**
     * Gets the content ViewGroup of the layout.
     * @return The content ViewGroup.
     */
    public ViewGroup getContentViewGroup() {
        return (ViewGroup) findViewById(R.id.ll_content);
    }

    /**
     * Gets the drawable that is used to visually represent the state.
     * @return The icon drawable or null if no icon was supplied.
     */
    public Drawable getIcon() {
        return icon;
    }

    /**
     * Gets the tint that is applied to the icon drawable.
     * @return The color tint for the drawable icon.
     */
    public ColorStateList getIconTint() {
        return iconTint;
    }

    public PorterDuff.Mode getIconTintMode() {
        return iconTintMode;
    }

    /**
     * Gets the sub-title text for the message.
     * @return The sub-title text being displayed.
     */
    public String getSubTitle() {
        return subTitle;
    }

    /**
     * Gets a reference to the TextView of the subtitle.
     * @return The TextView of the subtitle.
     */
    public TextView getSubTitleTextView() {
        return subTitleView;
    }

    /**
     * Gets the title text for the message.
     * @return The title text being displayed.
     */
    public String getTitle() {
        return title;
    }

    /**
     * Gets a reference to the TextView of the title.
     * @return The TextView of the title.
     */
    public TextView getTitleTextView() {
        return titleView;
    }

    /**
     * Sets the function that will be called when an associated action button is clicked.
     * @param clickListener The function to call when an associated action button is clicked.
     */
    public void setActionButtonOnClickListener(View.OnClickListener clickListener) {
        this.actionButtonClickListener = clickListener;
        // The listener goes only on the button of the current type; the other button keeps none.
        Button button = actionButtonType == ActionButtonType.BORDERLESS
                ? borderlessButton
                : coloredButton;
        button.setOnClickListener(clickListener);
    }

    /**
     * Shows or hides the action button of the current type.
     * @param showActionButton Whether the action button should be displayed.
     */
    public void setShowActionButton(boolean showActionButton) {
        this.showActionButton = showActionButton;

        // At most one button is ever visible. The button of the other type is hidden whatever the
        // flag says.
        if (actionButtonType == ActionButtonType.BORDERLESS) {
            borderlessButton.setVisibility(showActionButton ? View.VISIBLE : View.GONE);
            coloredButton.setVisibility(View.GONE);
        } else {
            borderlessButton.setVisibility(View.GONE);
            coloredButton.setVisibility(showActionButton ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * Sets the text to use for the sub-title.
     * @param subTitle The text to use for the sub-title.
     */
    public void setSubTitle(String subTitle) {
        this.subTitle = subTitle;
        // The views stay null until init looks them up after loadAttributes. A call made before
        // then only stores the text, and init applies it afterward.
        if (null != subTitleView) {
            subTitleView.setText(subTitle);
        }
    }

    /**
     * Sets the text to use for the title.
     * @param title The text to use for the title.
     */
    public void setTitle(String title) {
        this.title = title;
        if (null != titleView) {
            titleView.setText(title);
        }
    }
}
