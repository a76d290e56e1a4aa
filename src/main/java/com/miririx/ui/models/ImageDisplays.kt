/*
 * Parcelable set of three optional image sizes, looked up by size type through a single mapping
 * method.
 */
package com.miririx.ui.models

import android.os.Parcelable
import com.miririx.api.publicv2.models.ImageSize
import com.miririx.ui.enums.ImageSizeTypeEnum
import kotlinx.parcelize.Parcelize

@Parcelize
data class ImageDisplays (
    var thumb260: ImageSize? = null,
    var preview600: ImageSize? = null,
    var preview1500: ImageSize? = null,
    ) : Parcelable {

    /**
     * Maps THUMB_SMALL to thumb260, PREVIEW_450 to preview600 and PREVIEW_1000 to preview1500; any
     * other type, or an unset field, returns null.
     */
    fun getSizeByType(type: ImageSizeTypeEnum): ImageSize? {
        return when (type) {
            ImageSizeTypeEnum.THUMB_SMALL -> return thumb260
            ImageSizeTypeEnum.PREVIEW_450 -> return preview600
            ImageSizeTypeEnum.PREVIEW_1000 -> return preview1500
            else -> {null}
        }
    }
}
