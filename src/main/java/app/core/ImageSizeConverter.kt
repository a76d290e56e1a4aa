/*
 * Converts one size in each direction between ImageAssetDetails and ImageSizeDetails. The format
 * and the size name are matched through the enums' names.
 */
package app.core

import com.miririx.api.studio.models.ImageAssetDetails
import com.miririx.ui.enums.ImageFileTypeEnum
import com.miririx.ui.enums.ImageSizeFormatTypeEnum
import com.miririx.ui.models.ImageSizeDetails

/**
 * One licensable image size between the studio asset details and the UI size details; null maps
 * to null. Every size the API offers for an image is one it can be licensed in.
 */
object ImageSizeConverter {
    @JvmStatic
    fun toSizeDetails(asset: ImageAssetDetails?): ImageSizeDetails? = asset?.let {
        // A missing height, width, byte count or dpi becomes 0. A 0 in the UI model can therefore
        // mean unknown rather than a real zero.
        ImageSizeDetails(
            height = it.height ?: 0,
            width = it.width ?: 0,
            fileSize = it.sizeInBytes ?: 0,
            displayName = it.displayName,
            dpi = it.dpi ?: 0,
            format = ImageFileTypeEnum.fromName(it.format),
            isLicensable = true,
            sizeFormat = ImageSizeFormatTypeEnum.fromName(it.name),
        )
    }

    @JvmStatic
    fun toImageSize(details: ImageSizeDetails?): ImageAssetDetails? = details?.let {
        // ImageSizeDetails has no centimetre, inch or readable-size fields, so those come back as
        // null. isLicensable is dropped, so converting to the UI model and back loses them.
        ImageAssetDetails(
            displayName = it.displayName,
            dpi = it.dpi,
            format = it.format?.getName(),
            height = it.height,
            heightCm = null,
            heightIn = null,
            humanReadableSize = null,
            name = it.sizeFormat?.getName(),
            sizeInBytes = it.fileSize,
            width = it.width,
            widthCm = null,
            widthIn = null,
        )
    }
}
