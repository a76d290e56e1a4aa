/*
 * Both callbacks take the item's adapter position; the heart callback also gets the tapped view.
 */
package app.core

import android.view.View

/**
 * Told of taps on a media grid's items: on the item itself, and on its heart (the save-to-collection
 * button), with the heart's view to anchor the collection menu to.
 */
interface ItemLikeListener {
    fun onItemClick(position: Int)

    fun onHeartClick(position: Int, view: View)
}
