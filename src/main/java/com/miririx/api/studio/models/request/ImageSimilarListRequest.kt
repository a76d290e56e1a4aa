/*
 * Holds an image id and paging for a visually similar images lookup, and turns the paging into
 * query parameters.
 */
package com.miririx.api.studio.models.request

data class ImageSimilarListRequest(
    val imageId: String,
    val page: Int,
    val perPage: Int
) {
    /**
     * imageId is not in the map; paging keys are nested under visually-similar.
     */
    fun toQueryMap(): Map<String, String> = mapOf(
        "include" to "visually-similar",
        "page[visually-similar][number]" to page.toString(),
        "page[visually-similar][size]" to perPage.toString(),
        "fields[images]" to "aspect,src,displays",
    )
}
