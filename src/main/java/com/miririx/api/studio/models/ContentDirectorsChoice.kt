package com.miririx.api.studio.models

import app.core.Identifiable
import app.core.a77

/**
 * Only id must be supplied; every other field defaults to null when omitted.
 */
data class ContentDirectorsChoice(
    @a77("id")
    override var id: String?,
    @a77("status")
    var status: String? = null,
    @a77("title")
    var title: String? = null,
    @a77("hero_video_url_mp4")
    var heroVideoUrl: String? = null,
    @a77("collection")
    var collection: Collection? = null,
    @a77("thumbnail")
    var thumbnail: Thumbnail? = null,
) : Identifiable
