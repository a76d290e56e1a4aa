/*
 * Carries optional WebM and MP4 URL strings; absent keys stay null.
 */
package com.miririx.api.studio.models

import com.google.gson.annotations.SerializedName

data class VideoUrls(
    @SerializedName("webm")
    var webm: String? = null,
    @SerializedName("mp4")
    var mp4: String? = null
)
