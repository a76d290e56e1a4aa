package com.miririx.api.studio.models

import com.google.gson.annotations.SerializedName
import com.miririx.api.studio.enums.MediaTypeEnum
import com.miririx.api.studio.enums.ModelReleaseInfoEnum
import com.miririx.api.studio.interfaces.Media
import java.io.Serializable
import java.util.Date

/**
 * The Video entity.
 *
 * @property description Video description
 * @property duration Video duration
 * @property aspectRatioCommon The common aspect ratio
 * @property previewImageUrl The preview image URL
 * @property previewVideoUrls An object containing the preview video URLs
 * @property thumbImageUrl The thumb image URL
 * @property thumbVideoUrls An object containing the thumb video URLs
 * @property isHdAvailable True if HD is available
 * @property isUltraHd4kAvailable True if 4k is available
 * @property sizes An object containing the video sizes
 * @property keywords The keywords for this video
 * @property hasPropertyRelease True if this video has a property release
 * @property modelReleaseInfo The model release info
 * @property isEditorial True if this is editorial video
 * @property isAdult True if this video is rated "r_rated"
 * @property uploadedDate The uploaded date
 * @property releases The associated releases
 * @property isFootageSelect True if this video is a footage select
 * @property contributor The video contributor
 * @property categories The video categories
 * @property visuallySimilar The visually-similar videos
 * @property related The related videos
 * @property sameModel The same-model videos
 * @property channels The video channels
 */
data class Video(
    override var id: String? = null,
    @SerializedName(value = "description")
    var description: String? = null,
    @SerializedName(value = "duration")
    var duration: String? = null,
    @SerializedName(value = "aspect_ratio_common")
    var aspectRatioCommon: String? = null,
    @SerializedName(value = "preview_image_url")
    var previewImageUrl: String? = null,
    @SerializedName(value = "preview_video_urls")
    var previewVideoUrls: VideoUrls? = null,
    @SerializedName(value = "thumb_image_url")
    var thumbImageUrl: String? = null,
    @SerializedName(value = "thumb_video_urls")
    var thumbVideoUrls: VideoUrls? = null,
    @SerializedName(value = "hd_available")
    var isHdAvailable: Boolean = false,
    @SerializedName(value = "ultrahd4k_available")
    var isUltraHd4kAvailable: Boolean = false,
    @SerializedName(value = "sizes")
    var sizes: VideoSizes? = null,
    @SerializedName(value = "keywords")
    var keywords: List<String>? = null,
    @SerializedName(value = "has_property_release")
    var hasPropertyRelease: Boolean = false,
    @SerializedName(value = "model_release_info")
    var modelReleaseInfo: ModelReleaseInfoEnum? = null,
    @SerializedName(value = "is_editorial")
    var isEditorial: Boolean = false,
    @SerializedName(value = "r_rated")
    var isAdult: Boolean = false,
    @SerializedName(value = "uploaded_date")
    var uploadedDate: Date? = null,
    @SerializedName(value = "releases")
    var releases: List<Int>? = null,
    @SerializedName(value = "is_footage_select")
    var isFootageSelect: Boolean = false,
    @SerializedName(value = "contributor")
    var contributor: Contributor? = null,
    @SerializedName(value = "categories")
    var categories: List<Category>? = null,
    @SerializedName(value = "visually-similar")
    var visuallySimilar: List<Video>? = null,
    @SerializedName(value = "related")
    var related: List<Video>? = null,
    @SerializedName(value = "same-model")
    var sameModel: List<Video>? = null,
    @SerializedName(value = "channels")
    var channels: List<String> = emptyList()
) : Media, Serializable {
    // Declared in the body rather than the constructor, so it is left out of the generated equals,
    // hashCode, toString, copy and componentN functions. Two videos that differ only in this value
    // would still compare equal, but every instance gets the same fixed VIDEO value anyway. The
    // Media interface requires a type, and fixing it here lets code that only holds a Media tell a
    // video apart without an instance check. Moving it into the constructor would make it settable
    // per instance and add it to equality and copy. Unlike the other fields it has no
    // SerializedName, so any mapping uses the Kotlin name as it stands.
    override val type: MediaTypeEnum = MediaTypeEnum.VIDEO
}
