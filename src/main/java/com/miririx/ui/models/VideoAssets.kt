/*
 * Holds the optional video renditions plus the thumbnail and preview stills and clips for one
 * video, parcelable so Android components can pass it along. The four rendition fields feed a
 * combined list, which is then narrowed to the licensable entries. The getSize and setSize methods
 * read and write only the two JPG fields, keyed by video image size type; the MP4 and WebM fields
 * are never touched by them.
 */
package com.miririx.ui.models

import android.os.Parcelable
import app.core.MediaAssets
import com.miririx.api.publicv2.models.ImageSize
import com.miririx.api.publicv2.models.Url
import com.miririx.common.interfaces.ImageSizeType
import com.miririx.ui.enums.VideoImageSizeTypeEnum
import com.miririx.ui.enums.VideoSizeFormatTypeEnum
import kotlinx.parcelize.Parcelize

@Parcelize
data class VideoAssets(
    var uhd: VideoSizeDetails? = null,
    var hd: VideoSizeDetails? = null,
    var sd: VideoSizeDetails? = null,
    var web: VideoSizeDetails? = null,
    var thumbJpg: ImageSize? = null,
    var thumbMp4: Url? = null,
    var thumbWebm: Url? = null,
    var previewJpg: ImageSize? = null,
    var previewMp4: Url? = null,
    var previewWebm: Url? = null
) : MediaAssets, Parcelable {

    /**
     * Rebuilt on each read, in the order web, sd, hd, uhd, with null renditions left out.
     */
    private val videoSizeDetailsList: List<VideoSizeDetails>
        get() = listOfNotNull(
            web, sd, hd, uhd
        )

    // Sizes that can be licensed, excluding the low-resolution MPEG format
    val licensableVideoSizeDetailsList: List<VideoSizeDetails>
        get() = videoSizeDetailsList.filter { videoSizeDetails ->
            videoSizeDetails.isLicensable
                    && videoSizeDetails.sizeFormat != null
                    && (videoSizeDetails.sizeFormat != VideoSizeFormatTypeEnum.LOWRES_MPEG)
        }

    override fun getSize(imageSizeType: ImageSizeType): ImageSize? {
        // Any size type that is not a VideoImageSizeTypeEnum yields null.
        return when (imageSizeType as? VideoImageSizeTypeEnum ?: return null) {
            VideoImageSizeTypeEnum.THUMB -> {
                this.thumbJpg
            }

            VideoImageSizeTypeEnum.PREVIEW -> {
                this.previewJpg
            }
        }
    }

    override fun setSize(
        imageSizeType: ImageSizeType,
        imageSize: ImageSize?
    ) {
        // A size type of any other kind is silently ignored, leaving both fields unchanged.
        val currentImageSizeType = (imageSizeType as? VideoImageSizeTypeEnum) ?: return
        when (currentImageSizeType) {
            VideoImageSizeTypeEnum.THUMB -> {
                this.thumbJpg = imageSize
            }

            VideoImageSizeTypeEnum.PREVIEW -> {
                this.previewJpg = imageSize
            }
        }
    }

}
