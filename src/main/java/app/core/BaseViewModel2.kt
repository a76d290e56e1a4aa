/*
 * Paging is counted by pages received, not pages asked for. loadedPages rises only when
 * onItemsChanged takes a page, so loadNextPage asks for loadedPages + 1 and a failed page is
 * simply asked for again. reload bumps reloads, resets the counters and asks for page 1. onCleared
 * forwards to onDestroy for subclass cleanup.
 */
package app.core

/**
 * A view model that loads a list a numbered page at a time (the first page is 1) into its
 * LoadState. A page shorter than pageSize is the last. reload() forgets what was loaded and loads
 * the first page again; a page asked for before a reload is dropped when it comes (see reloads).
 */
abstract class BaseViewModel2 : BaseViewModel3(), PagingViewModel {

    /**
     * This is also the last-page threshold: a page with fewer items than this ends paging.
     */
    open val pageSize: Int
        get() = 20

    /** How many pages have been loaded. */
    var loadedPages: Int = 0
        private set

    private var loading = false
    private var lastPage = false

    /** Starts loading the given page; the subclass reports it with onItemsChanged, or handleError. */
    abstract fun loadPage(page: Int)

    open fun resetState() {
        loadedPages = 0
        lastPage = false
        loading = false
    }

    /** Counts the reloads: a subclass keeps the count it loaded a page under and drops the page if it changed. */
    @Volatile
    var reloads: Int = 0
        private set

    fun reload() {
        // The count is bumped before loadPage(1), so the new first page is requested under the new
        // count and any page asked for earlier no longer matches it.
        reloads++
        resetState()
        loadPage(1)
    }

    fun onLoadingStarted() {
        loading = true
        setLoading()
    }

    /**
     * A page has come in (before it is shown).
     */
    open fun onItemsChanged(list: List<CollectionItemLike>) {
        loading = false
        // With pageSize 20, pages of 20 and then 7 items give loadedPages 2 and mark the last
        // page, after which loadNextPage returns at once.
        loadedPages++
        if (list.size < pageSize) lastPage = true
    }

    fun showItems(list: List<Any?>) = setSuccess(list)

    fun showEmptyState() = setEmpty()

    fun handleError(error: Throwable) {
        // loadedPages is left unchanged, so the next loadNextPage asks again for the page that
        // failed.
        loading = false
        setError(error)
    }

    /**
     * This stays true until the first page has been received, including while it loads.
     */
    override fun isFirstPage(): Boolean = loadedPages == 0

    override fun isLoading(): Boolean = loading

    override fun hasMorePages(): Boolean = !lastPage

    override fun loadNextPage() {
        if (loading || lastPage) return
        // As in onLoadingStarted, loading is set only by the subclass, so repeated calls before it
        // does may request the same page twice.
        loadPage(loadedPages + 1)
    }

    open fun onDestroy() {
    }

    override fun onCleared() {
        super.onCleared()
        // onDestroy runs after the superclass's onCleared, once the view model is no longer used.
        onDestroy()
    }
}
