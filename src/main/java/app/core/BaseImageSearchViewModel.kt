/*
 * Ties SearchFilterViewModel's paging to image search. The base class's loadPage reaches the
 * subclass's startSearch, and the public methods expose the base class's search-by-image state,
 * page size, loading start and appendPage to it. Filters start as a fresh ImageFilterOptions.
 */
package app.core

import com.miririx.api.studio.models.ImageSearchResults as ApiImageSearchResults
import com.miririx.ui.models.ImageFilterOptions
import com.miririx.ui.models.ImageSearchResults
import com.miririx.ui.models.SearchFilters
import com.miririx.ui.models.StockImage

/**
 * The image results' view model: each page is searched by startSearch, by keyword and filters or
 * by the picture of a search by image, and published with publishMedia.
 */
abstract class BaseImageSearchViewModel : SearchFilterViewModel() {

    abstract fun startSearch(page: Int)

    override fun getDefaultFilterOptions(): SearchFilters = ImageFilterOptions()

    override fun loadPage(page: Int) = startSearch(page)

    /** A page starts loading. */
    fun resetSearchState() = onLoadingStarted()

    fun isReverseImageSearch(): Boolean = isSearchByImage

    fun reverseSearchImage(): String? = reverseImageSearchFilePath

    fun pageSize(): Int = pageSize

    fun mapImageSearchResults(results: ApiImageSearchResults): ImageSearchResults? =
        ImageSearchResultsMapper.toImageSearchResults(results)

    /**
     * Both arguments may be null; they pass to appendPage as they are.
     */
    fun publishMedia(media: List<StockImage>?, pagination: SearchPage?) = appendPage(media, pagination)
}
