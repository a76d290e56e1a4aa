/*
 * Video is a parcelable model of one video item that plugs into the shared Media2 and
 * DetailedMedia contracts. Its accessors all read from the nullable videoAssets and list fields.
 * They fall back to empty lists or an empty string, so callers get no nulls from them except the
 * assets, preview and fps getters.
 */
package com.miririx.ui.models

import android.os.Parcelable
import com.miririx.api.publicv2.models.ImageSize
import app.core.MediaAssets
import app.core.DetailedMedia
import com.miririx.ui.enums.MediaStatusEnum
import com.miririx.ui.enums.MediaTypeEnum
import java.util.Date
import kotlinx.parcelize.Parcelize

@Parcelize
data class Video(
    override var id: String? = null,

    override var status: MediaStatusEnum? = null,

    var addedDate: Date? = null,

    override var description: String? = null,

    override var contributor: Contributor? = null,

    override var aspect: Float = 0f,

    var aspectRatio: String? = null,

    var isEditorial: Boolean = false,

    var isAdult: Boolean = false,

    var hasModelRelease: Boolean = false,

    var hasPropertyRelease: Boolean = false,

    var duration: Long = 0,

    var categories: List<Category>? = null,

    override var keywords: List<String>? = null,

    var videoAssets: VideoAssets? = null,

    override var releases: List<String>? = null,

    var isFootageSelect: Boolean = false,

    var visuallySimilar: List<Video>? = null,

    var related: List<Video>? = null,

    override var sameModel: List<Video> = emptyList(),

) : Media2(), DetailedMedia, Parcelable {

    init {
        // The inherited type is set after construction, so every Video reports VIDEO, including
        // one rebuilt from a parcel through the constructor.
        type = MediaTypeEnum.VIDEO
    }

    override fun getAssets(): MediaAssets? {
        return videoAssets
    }

    // Frame rate of the first available rendition: HD, then SD, then web.
    fun getFps(): Float? {
        return (videoAssets?.hd
            ?: videoAssets?.sd
            ?: videoAssets?.web)?.fps
    }

    override fun getPreview(): ImageSize? {
        return videoAssets?.previewJpg
    }


    /**
     * Yields "" when there is no preview JPG or it has no url.
     */
    fun getPreviewUrl(): String = getPreview()?.url ?: ""


    fun getLicensableVideoSizeDetailsList(): List<VideoSizeDetails> {
        return videoAssets?.licensableVideoSizeDetailsList ?: emptyList()
    }

    override fun getRelatedMedia(): List<Video> {
        return related ?: emptyList()
    }

    /**
     * Returning List<Video> as List<Media2> compiles because Kotlin's List is covariant.
     */
    override fun getSimilarMedia(): List<Media2> {
        return visuallySimilar ?: emptyList()
    }
}
