package app.core

/**
 * A view model that loads its list a page at a time. offset is where the next page starts (0 for
 * the first); a page shorter than getItemsPerPage() is the last. The list shown is every item
 * loaded so far, in order.
 */
abstract class PaginationViewModel<T> : BaseViewModel3(), PagingViewModel {

    /**
     * Counts items received, not pages: after two pages of 20 it is 40.
     */
    var offset: Int = 0

    var isLastPage: Boolean = false

    private var loading = false

    /**
     * Set when refresh comes in during a load; refreshIfPending consumes it.
     */
    private var refreshPending = false

    private val loadedItems = ArrayList<T>()

    /**
     * Starts loading the page at offset; the subclass reports back with onItemsLoaded or onError.
     */
    abstract fun loadPage(offset: Int)

    open fun getItemsPerPage(): Int = DEFAULT_ITEMS_PER_PAGE

    override fun isFirstPage(): Boolean = offset == 0

    override fun isLoading(): Boolean = loading

    override fun hasMorePages(): Boolean = !isLastPage

    /**
     * Does nothing while a page loads or after the last page.
     */
    override fun loadNextPage() {
        if (loading || !hasMorePages()) return
        loadPage(offset)
    }

    /**
     * Forgets every page and loads the first again.
     */
    open fun refresh() {
        // Resetting mid-load would let the old page be appended to the fresh list, so the refresh
        // waits until the load reports back.
        if (loading) {
            refreshPending = true
            return
        }
        resetPagination()
        loadPage(offset)
    }

    open fun resetPagination() {
        offset = 0
        isLastPage = false
        loadedItems.clear()
    }

    fun startLoading() {
        loading = true
        setLoading()
    }

    /**
     * Appends a page and moves offset past it.
     */
    open fun onItemsLoaded(items: List<T>) {
        loading = false
        // A pending refresh discards this page: its items are not added, and the list restarts
        // from offset 0.
        if (refreshIfPending()) return
        loadedItems.addAll(items)
        offset += items.size
        // With 20 per page, a page of 20 leaves more to load and a page of 7 marks the end. An
        // exactly full last page costs one more request, which returns 0 items and ends paging
        // without changing offset.
        if (items.size < getItemsPerPage()) isLastPage = true
        // Shows the whole accumulated list, not just the new page.
        notifyItemsChanged(loadedItems)
    }

    open fun onError(error: Throwable) {
        loading = false
        if (refreshIfPending()) return
        setError(error)
    }

    /** Runs a refresh that came while a page was loading; false when none is waiting. */
    private fun refreshIfPending(): Boolean {
        if (!refreshPending) return false
        refreshPending = false
        // loading is already false here, so this refresh resets and loads at once instead of
        // waiting again.
        refresh()
        return true
    }

    /**
     * Shows the given list, or the empty state when it has no items.
     */
    fun notifyItemsChanged(items: List<T>) {
        loading = false
        // toList copies, so the list handed out stays the same when later pages are added to
        // loadedItems.
        if (items.isEmpty()) setEmpty() else setSuccess(items.toList())
    }

    companion object {
        const val DEFAULT_ITEMS_PER_PAGE = 20
    }
}
