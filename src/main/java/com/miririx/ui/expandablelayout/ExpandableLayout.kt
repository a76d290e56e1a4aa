/*
 * Shows a fraction of its content's measured height. setExpanded picks a target of 0 or 1 and then
 * either jumps there or runs a ValueAnimator. Each animation frame calls setExpansion, which
 * stores the fraction, switches visibility and requests a layout that onMeasure scales. Only one
 * animator runs at a time: a new target cancels the old one, and the new animation starts from the
 * current fraction.
 */
package com.miririx.ui.expandablelayout

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.animation.Interpolator
import android.widget.FrameLayout
import androidx.interpolator.view.animation.FastOutSlowInInterpolator
import kotlin.math.roundToInt

/**
 * Frame whose height follows its expansion: 0 shows none of the content (the frame is gone),
 * 1 shows all of it. expand and collapse move there at once or through an animation.
 */
open class ExpandableLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    /**
     * The platform's medium animation time in milliseconds, used for every animation.
     */
    private val duration: Long =
        resources.getInteger(android.R.integer.config_mediumAnimTime).toLong()
    private var animationInterpolator: Interpolator = FastOutSlowInInterpolator()
    /**
     * Non-null only while an animation runs; setExpanded cancels it before starting another.
     */
    private var animator: ValueAnimator? = null

    /** The shown part of the content's height, from 0 to 1. */
    private var expansion = 0f

    /** The expansion the layout is at or moving to. */
    private var target = 0f

    init {
        visibility = GONE
    }

    /**
     * Reports the target, so it is true as soon as expand is called, even while the animation is
     * still running.
     */
    fun isExpanded(): Boolean = target == 1f

    fun setInterpolator(interpolator: Interpolator) {
        animationInterpolator = interpolator
    }

    fun expand(animate: Boolean) = setExpanded(true, animate)

    fun collapse(animate: Boolean) = setExpanded(false, animate)

    private fun setExpanded(expand: Boolean, animate: Boolean) {
        val newTarget = if (expand) 1f else 0f
        // Repeating the same request returns here and leaves any running animation alone.
        if (newTarget == target) {
            return
        }
        target = newTarget
        // A running animation stops where it is; the new one starts from there.
        animator?.cancel()
        animator = null
        if (animate) {
            animateTo(newTarget)
        } else {
            setExpansion(newTarget)
        }
    }

    private fun animateTo(newExpansion: Float) {
        // Starts from the current fraction, so reversing at 0.4 animates from 0.4 to 1 rather than
        // from 0 to 1.
        val animation = ValueAnimator.ofFloat(expansion, newExpansion).apply {
            interpolator = animationInterpolator
            setDuration(this@ExpandableLayout.duration)
            addUpdateListener { setExpansion(it.animatedValue as Float) }
            addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(ended: Animator) {
                    // Cancelling also ends an animator. The identity check keeps an older
                    // animator's end callback from clearing a newer one.
                    if (animator === ended) {
                        animator = null
                    }
                }
            })
        }
        animator = animation
        animation.start()
    }

    private fun setExpansion(newExpansion: Float) {
        if (expansion == newExpansion) {
            return
        }
        expansion = newExpansion
        // GONE only at exactly 0, so the closed frame takes no space, while any partial height is
        // shown.
        visibility = if (newExpansion == 0f) GONE else VISIBLE
        requestLayout()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // The content is measured at full height; the frame shows only the expanded part of it.
        val height = measuredHeight
        // Content 200 px tall at expansion 0.25 gives 50 px; at 0 it gives 0.
        setMeasuredDimension(measuredWidth, (height * expansion).roundToInt())
    }
}
