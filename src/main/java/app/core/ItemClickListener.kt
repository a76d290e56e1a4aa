/*
 * A functional tap listener, plus a RecyclerView extension that wires it up through child attach
 * and detach events rather than through the adapter.
 */
package app.core

import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Told of a tap on an item of a list: the list, the item's view, its adapter position and its
 * item id.
 */
fun interface ItemClickListener {
    fun onItemClick(recyclerView: RecyclerView, view: View, position: Int, id: Long)
}

/**
 * Tells the listener of taps on this list's items: each item view gets a click listener as it is
 * attached, and loses it when detached.
 */
fun RecyclerView.setOnItemClickListener(listener: ItemClickListener) {
    // Each call adds another attach listener and none is removed; this listener replaces any click
    // listener already set on an attached item view.
    addOnChildAttachStateChangeListener(object : RecyclerView.OnChildAttachStateChangeListener {
        override fun onChildViewAttachedToWindow(view: View) {
            view.setOnClickListener {
                // Position is NO_POSITION when the view has no adapter position; the id is NO_ID
                // unless the adapter has stable ids.
                listener.onItemClick(this@setOnItemClickListener, view, getChildAdapterPosition(view), getChildItemId(view))
            }
        }

        override fun onChildViewDetachedFromWindow(view: View) {
            view.setOnClickListener(null)
        }
    })
}
