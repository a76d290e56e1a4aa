/*
 * Narrows the inherited search-filter view model to videos: its default filters are
 * VideoFilterOptions, and it exposes inherited state (items, the image-search flag, the image
 * path, the page size) through accessors. showResults only forwards to appendPage.
 */
package app.core

import com.miririx.ui.models.SearchFilters
import com.miririx.ui.models.VideoFilterOptions

/**
 * The video results' view model: each page is loaded by loadPage, by keyword and filters or by
 * the picture of a search by image, and shown with showResults.
 */
abstract class MediaSearchViewModel : SearchFilterViewModel() {

    override fun getDefaultFilterOptions(): SearchFilters = VideoFilterOptions()

    open fun resetSearch() {
    }

    override fun resetState() {
        super.resetState()
        // The subclass hook always runs after the inherited reset has finished.
        resetSearch()
    }

    fun mediaItems(): MutableList<CollectionItemLike> = items

    fun isReverseImageSearch(): Boolean = isSearchByImage

    fun reverseSearchImageId(): String? = reverseImageSearchFilePath

    fun pageSize(): Int = pageSize

    fun showResults(media: List<CollectionItemLike>?, pagination: SearchPage?) = appendPage(media, pagination)
}
