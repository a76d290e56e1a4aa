/*
 * A RecyclerView decoration that sets per-item offsets from one spacing value, in the way chosen
 * by the constructor used.
 */
package app.core

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Space between the items of a list: for a linear list, the spacing before every item but the
 * first along the list's orientation; otherwise half the spacing on every side of each item (so
 * neighbours are a whole spacing apart, as in a grid or flexbox).
 */
class SpacingItemDecoration private constructor(private val linear: LinearSpacing?, private val spacing: Int) :
    RecyclerView.ItemDecoration() {

    constructor(spacing: LinearSpacing) : this(spacing, spacing.spacing)

    constructor(spacing: Int) : this(null, spacing)

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        if (linear == null) {
            // Integer halving: spacing 15 gives 7 per side, so neighbours end up 14 apart.
            val half = spacing / 2
            outRect.set(half, half, half, half)
            return
        }
        val position = parent.getChildAdapterPosition(view)
        // The first item, and a view with no adapter position (-1), get no leading space.
        val before = if (position > 0) spacing else 0
        // Horizontal lists offset the left edge; any other orientation offsets the top.
        if (linear.orientation == RecyclerView.HORIZONTAL) outRect.set(before, 0, 0, 0) else outRect.set(0, before, 0, 0)
    }
}
