/*
 * Only SCROLL_STATE_DRAGGING triggers, a state RecyclerView enters for touch drags but not for
 * smooth scrolls or the settling after a fling.
 */
package app.core

import androidx.recyclerview.widget.RecyclerView

/**
 * Hides the soft keyboard when the user starts dragging a media grid; programmatic scrolls leave
 * it alone.
 */
class MediaGridScrollObserver : RecyclerView.OnScrollListener() {

    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
            KeyboardUtils.hideKeyboard(recyclerView.context, recyclerView)
        }
    }
}
