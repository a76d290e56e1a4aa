package app.core

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * Asks for the next page when a downward scroll brings the end of the list within
 * VISIBLE_THRESHOLD items, unless a page loads already or none is left.
 */
open class PaginationScrollListener(
    private val layoutManager: LinearLayoutManager,
    private val pagingViewModel: () -> PagingViewModel?
) : RecyclerView.OnScrollListener() {

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        // A scroll up or a zero scroll never loads.
        if (dy <= 0) return
        // No view model means nothing to load.
        val paging = pagingViewModel() ?: return
        if (paging.isLoading() || !paging.hasMorePages()) return
        val lastVisible = layoutManager.findLastVisibleItemPosition()
        // Example: 40 items with the last visible index at 35 gives 35 + 5 = 40 ≥ 40, so the next
        // page loads. At index 34 it does not.
        if (lastVisible + VISIBLE_THRESHOLD >= layoutManager.itemCount) {
            paging.loadNextPage()
        }
    }

    companion object {
        const val VISIBLE_THRESHOLD = 5
    }
}
