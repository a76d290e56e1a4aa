package com.miririx.ui.models

import android.os.Parcelable
import app.core.ImageAsset
import com.miririx.ui.enums.ImageSizeTypeEnum
import kotlinx.parcelize.Parcelize

@Parcelize
data class ImageDisplays (
    var thumb260: ImageAsset? = null,
    var preview600: ImageAsset? = null,
    var preview1500: ImageAsset? = null,
    ) : Parcelable {

    /**
     * Each type maps to the next larger stored asset, e.g. PREVIEW_450 returns preview600; any
     * other type returns null.
     */
    fun getSizeByType(type: ImageSizeTypeEnum): ImageAsset? {
        return when (type) {
            ImageSizeTypeEnum.THUMB_SMALL -> return thumb260
            ImageSizeTypeEnum.PREVIEW_450 -> return preview600
            ImageSizeTypeEnum.PREVIEW_1000 -> return preview1500
            else -> {null}
        }
    }
}
