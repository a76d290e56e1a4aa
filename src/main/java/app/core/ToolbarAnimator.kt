/*
 * Each frame writes the animated value into the view's layout params and sets them back, which
 * makes the view lay out again at that height. The animator starts at once and is not returned, so
 * callers cannot cancel it.
 */
package app.core

import android.animation.ValueAnimator
import android.view.View

/**
 * Grows or shrinks a view's height, e.g. the space a list leaves above it for a toolbar.
 */
object ToolbarAnimator {

    @JvmStatic
    fun animate(view: View, fromHeight: Int, toHeight: Int, durationMs: Long) {
        ValueAnimator.ofInt(fromHeight, toHeight).apply {
            duration = durationMs
            addUpdateListener { animator ->
                view.layoutParams = view.layoutParams.also { it.height = animator.animatedValue as Int }
            }
        }.start()
    }
}
