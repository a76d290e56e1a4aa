/*
 * RecyclerView linear layout manager whose programmatic smooth scrolls bring the target item to
 * the top at a faster fixed pace. The constructor creates one scroller, and every
 * smoothScrollToPosition call reuses it with a new target.
 */
package com.miririx.ui.adapters.layout_manager

import android.content.Context
import android.util.AttributeSet
import android.util.DisplayMetrics
import androidx.recyclerview.widget.LinearSmoothScroller
import androidx.recyclerview.widget.RecyclerView
import java.util.concurrent.atomic.AtomicBoolean

@Suppress("UNUSED")
open class LinearLayoutManager : androidx.recyclerview.widget.LinearLayoutManager {
    companion object {
        const val PREFETCH_COUNT = 8
    }

    open class PositionSmoothScroller(context: Context) : LinearSmoothScroller(context) {

        private val running = AtomicBoolean(false)

        override fun getVerticalSnapPreference(): Int {
            // For vertical scrolls, the target's top edge lines up with the list's top edge.
            return SNAP_TO_START
        }

        override fun onStart() {
            // The running flag is set on start and cleared on stop, so it is true only while a
            // scroll is under way.
            running.set(true)
        }

        override fun onStop() {
            running.set(false)
        }

        override fun calculateSpeedPerPixel(displayMetrics: DisplayMetrics): Float {
            // This gives milliseconds per pixel: at 480 dpi, 5/480 ≈ 0.0104 ms, or about 10 ms per
            // 1000 pixels, five times faster than the library's default of 25.
            return 5f / displayMetrics.densityDpi
        }
    }

    private var smoothScroller: PositionSmoothScroller? = null

    private fun initSmoothScroller(context: Context) {
        smoothScroller = PositionSmoothScroller(context)
    }

    /**
     * This is the only constructor, so the scroller always exists once construction ends.
     */
    constructor(
        context: Context,
        attrs: AttributeSet?,
        defStyleAttr: Int,
        defStyleRes: Int,
    ) : super(context, attrs, defStyleAttr, defStyleRes) {
        initSmoothScroller(context)
    }

    override fun smoothScrollToPosition(
        recyclerView: RecyclerView?,
        state: RecyclerView.State?,
        position: Int,
    ) {
        // The recyclerView and state arguments are ignored; only the position is used.
        smoothScroller?.let { ss ->
            ss.targetPosition = position
            startSmoothScroll(ss)
        }
    }
}
