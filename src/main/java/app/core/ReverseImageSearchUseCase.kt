/*
 * Same shape as the image gateway, but it returns video results for the picture at imagePath.
 */
package app.core

import com.miririx.api.studio.models.VideoSearchResults

/**
 * Videos like the picture in a file, a page at a time.
 */
interface ReverseImageSearchUseCase {
    suspend fun searchVideosByImage(imagePath: String, page: Int, resultsPerPage: Int): VideoSearchResults
}
