/*
 * Image view that catches exceptions thrown while drawing and reports them to Crashlytics, tagged
 * with an identifier read from its XML attributes.
 */
package com.miririx.ui.views

import android.content.Context
import android.graphics.Canvas
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.miririx.ui.R

/**
 *
 * ImageView with an "identifier" attribute that is included in the exception reported when drawing fails.
 */
class ShutterstockImageView : AppCompatImageView {
    var identifier = ""

    constructor(context: Context, attrs: AttributeSet?) :this(context, attrs, 0)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) :super(context, attrs, defStyleAttr) {
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.ShutterstockImageView)
        try {
            // A missing attribute leaves the identifier empty; recycle in finally releases the
            // TypedArray even if reading throws.
            identifier = typedArray.getString(R.styleable.ShutterstockImageView_identifier) ?: ""
        } finally {
            typedArray.recycle()
        }
    }

    /**
     * A failed draw is recorded as a non-fatal error and the frame is left incomplete instead of
     * crashing the app.
     */
    override fun onDraw(canvas: Canvas) {
        try {
            super.onDraw(canvas)
        } catch (ex: Exception) {
            FirebaseCrashlytics.getInstance().recordException(Exception("ShutterstockImageView :$identifier", ex))
        }
    }
}
