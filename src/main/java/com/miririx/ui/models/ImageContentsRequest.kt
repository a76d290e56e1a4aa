/*
 * Parcelable pairing of an image-contents type with the path of the image file it applies to.
 */
package com.miririx.ui.models

import android.os.Parcelable
import com.miririx.ui.enums.ImageContentsTypeEnum

@kotlinx.parcelize.Parcelize
data class ImageContentsRequest (
    val type: ImageContentsTypeEnum,
    val imageFilePath: String,
) : Parcelable{
}
