/*
 * Fetches directors' choices by sending one fixed list request to the repository and mapping the
 * response into UI collections through DirectorsChoicesMapper.
 */
package app.core

import com.miririx.api.studio.models.request.ContentDirectorsChoicesListRequest
import com.miririx.ui.models.Collection

/**
 * Loads directors' choices content through the content directors' choices use case.
 */
open class DirectorsChoicesLoader(
    private val contentDirectorsChoicesUseCase: DirectorsChoicesRepository,
) : BaseDirectorsChoicesLoader() {

    /**
     * A fresh request is built on every call, and the repository result goes straight to the
     * mapper.
     */
    override suspend fun fetchDirectorsChoices(): List<Collection> =
        DirectorsChoicesMapper.map(contentDirectorsChoicesUseCase.fetchDirectorsChoices(buildRequest()))

    /**
     * Asks for page 1 only, with up to 50 items, the collection and cover-item field groups, and
     * preview and thumbnail image and video URLs.
     */
    private fun buildRequest() = ContentDirectorsChoicesListRequest(
        field_groups = arrayListOf(
            "collection",
            "collection.cover-item",
        ),
        cover_item_type = arrayListOf("cover-item"),
        contributor_role = arrayListOf("cover-item"),

        image_preview_options = arrayListOf(
            "preview_image_url",
            "preview_video_urls",
            "thumb_image_url",
            "thumb_video_urls",
        ),

        page = 1,

        per_page = 50,
    )
}
