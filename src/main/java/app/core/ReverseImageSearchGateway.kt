/*
 * fileName names the picture, and page with perPage selects which slice of results comes back.
 */
package app.core

import com.miririx.api.studio.models.ImageSearchResults

/**
 * Images like the picture in a file, a page at a time.
 */
interface ReverseImageSearchGateway {
    suspend fun reverseImageSearch(fileName: String, page: Int, perPage: Int): ImageSearchResults
}
