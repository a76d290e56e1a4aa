/*
 * Suspending, so it must be called from a coroutine. It gives a collection of SearchItem for the
 * text and media type.
 */
package app.core

import com.miririx.api.studio.enums.MediaTypeEnum
import com.miririx.api.studio.models.SearchItem

/**
 * Autocomplete suggestions for text typed into the search box, for one media type.
 */
interface ImageSearchAutocompleteUseCase {
    suspend fun fetchAutocomplete(text: String, mediaType: MediaTypeEnum): Collection<SearchItem>
}
