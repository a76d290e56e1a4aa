/*
 * Adds optional pagination metadata from the "meta" key to a Video list response; it stays null
 * when the payload omits it.
 */
package com.miririx.api.studio.models.response

import com.google.gson.annotations.SerializedName
import com.miririx.api.studio.models.Video
import com.miririx.api.studio.models.VideoPaginationMeta

class VideoSearchResponse(
    @SerializedName("meta") val meta: VideoPaginationMeta? = null
) : IncludedListRelationResponse<Video>(Video::class.java)
