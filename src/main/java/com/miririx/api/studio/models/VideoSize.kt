/*
 * Describes one size variant of a video as Gson reads it, binding snake_case keys such as
 * internal_name and file_size to camelCase fields. Because every parameter has a default, a no-arg
 * constructor exists, so keys missing from the JSON leave numbers at zero and everything else
 * null.
 */
package com.miririx.api.studio.models

import com.google.gson.annotations.SerializedName
import com.miririx.api.studio.enums.VideoFileTypeEnum
import com.miririx.api.studio.enums.VideoSizeTypeEnum

data class VideoSize(
    @SerializedName("name") var name: String? = null,
    @SerializedName("internal_name") var internalName: String? = null,
    @SerializedName("display_name") var displayName: String? = null,
    @SerializedName("resolution") var resolution: VideoSizeTypeEnum? = null,
    @SerializedName("width") var width: Int = 0,
    @SerializedName("height") var height: Int = 0,
    @SerializedName("price") var price: Int = 0,
    @SerializedName("fps") var fps: String? = null,
    @SerializedName("format") var format: VideoFileTypeEnum? = null,
    @SerializedName("file_size") var fileSize: Long = 0
)
