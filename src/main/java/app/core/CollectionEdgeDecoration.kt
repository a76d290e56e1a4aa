/*
 * Outer padding is added to the items on the edges of a GridLayoutManager grid. The span lookup
 * tells which column and row each item falls in, so items that span several columns are handled
 * too.
 */
package app.core

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.miririx.consumer.R

/**
 * Half the collections' item spacing more along the outer edges of a grid, so that with
 * RecyclerSpacingDecoration (half on every side of each item) the edges are as wide as the gaps.
 */
class CollectionEdgeDecoration : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        val layoutManager = parent.layoutManager as? GridLayoutManager
        // Views with no adapter position, and lists not laid out as a grid, keep their default
        // offsets.
        if (position == RecyclerView.NO_POSITION || layoutManager == null) return
        // The spacing is halved with integer division, so an odd pixel size loses one pixel on
        // each edge.
        val space = view.resources.getDimensionPixelSize(R.dimen.collections_item_spacing) / 2
        val spanCount = layoutManager.spanCount
        val lookup = layoutManager.spanSizeLookup
        val spanIndex = lookup.getSpanIndex(position, spanCount)
        val row = lookup.getSpanGroupIndex(position, spanCount)
        val lastRow = lookup.getSpanGroupIndex(state.itemCount - 1, spanCount)
        // Take a span count of 3 and seven items of span 1. Item 0 gets left and top, item 2 gets
        // right and top, and item 6, in row 2, the last row, gets left and bottom. Item 4 gets
        // nothing.
        outRect.set(
            if (spanIndex == 0) space else 0,
            if (row == 0) space else 0,
            if (spanIndex + lookup.getSpanSize(position) == spanCount) space else 0,
            if (row == lastRow) space else 0
        )
    }
}
