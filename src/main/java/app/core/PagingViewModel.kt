package app.core

/**
 * What a paged list asks of its view model: whether the page loading now is the first, whether a
 * load runs, whether more pages exist, and to load the next one.
 */
interface PagingViewModel {
    fun isFirstPage(): Boolean

    fun isLoading(): Boolean

    fun hasMorePages(): Boolean

    fun loadNextPage()
}
