/*
 * Gives every item half the spacing dimension on each of its four sides.
 */
package app.core

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.miririx.consumer.R

/**
 * The same space around every item of a list or grid.
 */
class RecyclerSpacingDecoration : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        // Half per side because neighbours add up: with a 16px dimension, two items get 8 + 8 = 16
        // between them, while the list edge gets only 8. Integer division drops an odd pixel.
        val space = view.resources.getDimensionPixelSize(R.dimen.collections_item_spacing) / 2
        outRect.set(space, space, space, space)
    }
}
