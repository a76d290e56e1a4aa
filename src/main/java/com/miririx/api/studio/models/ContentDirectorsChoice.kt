/*
 * Models a JSON object whose snake_case keys Gson maps onto Kotlin properties, including a nested
 * collection and thumbnail.
 */
package com.miririx.api.studio.models

import app.core.Identifiable
import com.google.gson.annotations.SerializedName

/**
 * Only id lacks a default, so code building one directly must pass it, even if null.
 */
data class ContentDirectorsChoice(
    @SerializedName("id")
    override var id: String?,
    @SerializedName("status")
    var status: String? = null,
    @SerializedName("title")
    var title: String? = null,
    @SerializedName("hero_video_url_mp4")
    var heroVideoUrl: String? = null,
    @SerializedName("collection")
    var collection: Collection? = null,
    @SerializedName("thumbnail")
    var thumbnail: Thumbnail? = null,
) : Identifiable
