/*
 * Feeds every touch to a scale detector and a gesture detector. Pinches change one shared scale,
 * clamped to 1 through 4 and applied to the child ImageView. Drags move the picture only while it
 * is zoomed, and only within its scaled edges. A confirmed single tap goes to the listener, and a
 * return to 1x centers the picture again.
 */
package com.miririx.ui.views.zoomable_image

import android.content.Context
import android.util.AttributeSet
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.ScaleGestureDetector
import android.widget.FrameLayout
import android.widget.ImageView

/**
 * Holds a media preview that the user can pinch to zoom (1x to 4x) and pan while zoomed; a single
 * tap is reported to the view action listener.
 */
class ZoomableImageContainer @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : FrameLayout(context, attrs) {

    /** Told when the user taps the picture. */
    interface OnViewActionListener {
        fun onViewClicked()
    }

    /**
     * Fills the container; FIT_CENTER shows the whole picture at 1x, and scaling is applied to
     * this view, not to the container.
     */
    val imageView: ImageView = ImageView(context).apply { scaleType = ImageView.ScaleType.FIT_CENTER }

    private var listener: OnViewActionListener? = null
    /**
     * Shared by both detectors: pinches change it, and drags read it for their bounds.
     */
    private var scale = 1f

    private val scaleDetector = ScaleGestureDetector(context, object : ScaleGestureDetector.SimpleOnScaleGestureListener() {
        override fun onScale(detector: ScaleGestureDetector): Boolean {
            // Scale factors multiply, so 2.0 and then 1.5 give 3.0, while 3.5 times 1.5 is clamped
            // to 4.
            setScale(scale * detector.scaleFactor)
            return true
        }
    })

    private val gestureDetector = GestureDetector(context, object : GestureDetector.SimpleOnGestureListener() {
        // Fires only once a double tap is ruled out, so it comes a little after the finger lifts.
        override fun onSingleTapConfirmed(e: MotionEvent): Boolean {
            listener?.onViewClicked()
            return true
        }

        override fun onScroll(e1: MotionEvent?, e2: MotionEvent, distanceX: Float, distanceY: Float): Boolean {
            // Returning false at 1x leaves an unzoomed drag unconsumed.
            if (scale <= 1f) return false
            // The picture may move only as far as its zoomed edges reach.
            val maxX = width * (scale - 1f) / 2f
            val maxY = height * (scale - 1f) / 2f
            // distanceX is the last position minus the new one, so subtracting it moves the
            // picture along with the finger.
            imageView.translationX = (imageView.translationX - distanceX).coerceIn(-maxX, maxX)
            imageView.translationY = (imageView.translationY - distanceY).coerceIn(-maxY, maxY)
            return true
        }
    })

    init {
        addView(imageView, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
    }

    fun setOnViewActionListener(listener: OnViewActionListener?) {
        this.listener = listener
    }

    private fun setScale(value: Float) {
        scale = value.coerceIn(1f, 4f)
        imageView.scaleX = scale
        imageView.scaleY = scale
        // At 1x there is nothing to pan, and a leftover offset would leave the picture off center.
        if (scale == 1f) {
            imageView.translationX = 0f
            imageView.translationY = 0f
        }
    }

    /**
     * The scale detector runs first. Returning true keeps the rest of the gesture's events coming
     * after ACTION_DOWN.
     */
    override fun onTouchEvent(event: MotionEvent): Boolean {
        scaleDetector.onTouchEvent(event)
        gestureDetector.onTouchEvent(event)
        return true
    }
}
