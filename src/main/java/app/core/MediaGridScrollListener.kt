/*
 * The view model is fetched on each scroll, so a missing one skips the check. Rather than a
 * manager-specific last-visible call, it takes the adapter position of the layout manager's last
 * child, which works for grid and flexbox alike. For example, at position 95 of 100 items, a
 * threshold of 5 or more triggers a load.
 */
package app.core

import androidx.recyclerview.widget.RecyclerView

/**
 * Asks for the next page of a media grid when a downward scroll brings the end of the grid within
 * VISIBLE_THRESHOLD items, whatever its layout manager (grid or flexbox), unless a page loads
 * already or none is left.
 */
class MediaGridScrollListener(
    private val pagingViewModel: () -> PagingViewModel?
) : RecyclerView.OnScrollListener() {

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        if (dy <= 0) return
        val paging = pagingViewModel() ?: return
        if (paging.isLoading() || !paging.hasMorePages()) return
        val layoutManager = recyclerView.layoutManager ?: return
        val lastChild = layoutManager.getChildAt(layoutManager.childCount - 1) ?: return
        val lastVisible = layoutManager.getPosition(lastChild)
        if (lastVisible + PaginationScrollListener.VISIBLE_THRESHOLD >= layoutManager.itemCount) {
            paging.loadNextPage()
        }
    }
}
