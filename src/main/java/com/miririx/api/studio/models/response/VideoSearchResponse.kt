package com.miririx.api.studio.models.response

import app.core.JsonKey
import com.miririx.api.studio.models.Video
import com.miririx.api.studio.models.VideoPaginationMeta

/**
 * meta is nullable, so pagination data may be absent.
 */
class VideoSearchResponse(
    @JsonKey("meta") val meta: VideoPaginationMeta?
) : IncludedListRelationResponse<Video>(Video::class.java)
