/*
 * Two-button toggle that selects an image or video media type and shows the choice by tinting both
 * buttons. The constructor resolves the two tints, inflates the buttons and binds their click
 * handlers, then selects IMAGE. A click notifies the listener and then calls setMediaType.
 * setMediaType stores the type and repaints both buttons, so the stored type and the tints stay in
 * step.
 */
package com.miririx.consumer.views;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import com.miririx.consumer.R;
import com.miririx.ui.enums.MediaTypeEnum;

import java.util.Objects;

import app.core.ContextColorHelper;
import app.core.DrawableTintHelper;

public final class MediaTypeToggleView extends LinearLayout {

    public final ColorStateList selectedTint;
    public final ColorStateList unselectedTint;

    public final Button imageButton;
    public final Button videoButton;

    public OnMediaTypeSelectedListener mediaTypeSelectedListener;

    public MediaTypeEnum mediaType = MediaTypeEnum.IMAGE;

    public MediaTypeToggleView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        ColorStateList colorStateList = ContextColorHelper.getColorStateList(context, com.miririx.ui.R.color.global_dark_red);
        // requireNonNull makes construction fail with a NullPointerException if the helper returns
        // null, so both tint fields are non-null afterward.
        Objects.requireNonNull(colorStateList);
        this.selectedTint = colorStateList;

        ColorStateList colorStateList2 = ContextColorHelper.getColorStateList(context, com.miririx.ui.R.color.icon_selected);
        Objects.requireNonNull(colorStateList2);
        this.unselectedTint = colorStateList2;

        // With attachToRoot set to true, inflate returns this view as the root, so the lookups
        // below search the inflated children.
        View view = LayoutInflater.from(context).inflate(R.layout.view_search_type, this, true);
        this.imageButton = view.findViewById(R.id.bt_image_type);
        this.videoButton = view.findViewById(R.id.bt_video_type);

        // This must follow the button lookups, since both calls use the buttons;
        // setMediaType(IMAGE) paints the starting tints to match the field's default.
        bindClickListeners();
        setMediaType(MediaTypeEnum.IMAGE);
    }

    public final void bindClickListeners() {
        // The listener runs before setMediaType, so during the callback mediaType still holds the
        // previous value; tapping the button that is already selected still notifies the listener.
        imageButton.setOnClickListener(view -> {
            OnMediaTypeSelectedListener listener = getMediaTypeSelectedListener();
            if (listener != null) listener.onMediaTypeSelected(MediaTypeEnum.IMAGE);
            setMediaType(MediaTypeEnum.IMAGE);
        });
        videoButton.setOnClickListener(view -> {
            OnMediaTypeSelectedListener listener = getMediaTypeSelectedListener();
            if (listener != null) listener.onMediaTypeSelected(MediaTypeEnum.VIDEO);
            setMediaType(MediaTypeEnum.VIDEO);

        });
    }

    /**
     * Any value other than IMAGE, including null, takes the else branch and selects video.
     */
    public final void setMediaType(MediaTypeEnum mediaType) {
        this.mediaType = mediaType;

        if (mediaType == MediaTypeEnum.IMAGE) {
            tintButton(imageButton, selectedTint);
            tintButton(videoButton, unselectedTint);
        } else {
            tintButton(videoButton, selectedTint);
            tintButton(imageButton, unselectedTint);
        }
    }

    public final void tintButton(Button button, ColorStateList tint) {
        // The array holds four slots (left, top, right, bottom), with null where no drawable is
        // set; those slots are skipped.
        Drawable[] drawables = button.getCompoundDrawables();

        for (Drawable drawable : drawables) {
            if (drawable != null) {
                DrawableTintHelper.setTint(drawable, tint);
            }
        }

        button.setTextColor(tint);
    }

    public final OnMediaTypeSelectedListener getMediaTypeSelectedListener() {
        return this.mediaTypeSelectedListener;
    }

    /**
     * Null is allowed; clicks then only update the selection.
     */
    public final void setMediaTypeSelectedListener(OnMediaTypeSelectedListener listener) {
        this.mediaTypeSelectedListener = listener;
    }

    public interface OnMediaTypeSelectedListener {
        void onMediaTypeSelected(MediaTypeEnum mediaType);
    }
}
