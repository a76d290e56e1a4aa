/*
 * Paging state lives in loadedPages, loading and lastPage, and only refresh and the on-callbacks
 * change it; the subclass's loadPage must call onLoadStarted for loading to be set.
 */
package app.core

import android.content.Context

/**
 * The view model of a media grid: loads its items a numbered page at a time (the first page is 1;
 * a page shorter than pageSize is the last) and shows all the items loaded so far, nothing, or the
 * error. refresh() forgets what was loaded and loads the first page again.
 */
abstract class ListViewModel : BaseViewModel3(), PagingViewModel {

    open val pageSize: Int
        get() = 20

    private val items = mutableListOf<CollectionItemLike>()
    private var loadedPages = 0
    private var loading = false
    private var lastPage = false

    /** Starts loading the page; the subclass reports it with onItemsLoaded or onLoadFailed. */
    abstract fun loadPage(page: Int)

    /** Nothing has been loaded and nothing is loading. */
    fun isInitialLoadRequired(): Boolean = loadedPages == 0 && !loading

    open fun loadInitial(context: Context) {
        loadPage(1)
    }

    /** The ids of the items loaded so far, in their order. */
    fun getMediaItems(): List<String> = items.mapNotNull { it.id }

    fun refresh() {
        items.clear()
        loadedPages = 0
        lastPage = false
        loading = false
        loadPage(1)
    }

    fun onLoadStarted() {
        loading = true
        setLoading()
    }

    fun onItemsLoaded(list: List<CollectionItemLike>) {
        loading = false
        loadedPages++
        if (list.size < pageSize) lastPage = true
        items.addAll(list)
        // toList hands the view state a copy, so later pages do not change a list already shown.
        if (items.isEmpty()) setEmpty() else setSuccess(items.toList())
    }

    fun onLoadFailed(error: Throwable) {
        // A failure does not count the page, so the next loadNextPage asks for the same page
        // again.
        loading = false
        setError(error)
    }

    override fun isFirstPage(): Boolean = loadedPages == 0

    override fun isLoading(): Boolean = loading

    override fun hasMorePages(): Boolean = !lastPage

    override fun loadNextPage() {
        if (loading || lastPage) return
        loadPage(loadedPages + 1)
    }
}
