/*
 * Does nothing when there is no adapter. Otherwise every visible item is rebound, with no item
 * animations.
 */
package app.core

import androidx.recyclerview.widget.RecyclerView

object RecyclerViewHelper {

    /**
     * Binds every item shown again.
     */
    @JvmStatic
    fun refresh(recyclerView: RecyclerView) {
        recyclerView.adapter?.notifyDataSetChanged()
    }
}
