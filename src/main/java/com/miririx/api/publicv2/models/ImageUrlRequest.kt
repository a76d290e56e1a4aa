/*
 * Parameters for looking up one image's URL at a chosen size, with a flag for whether the image is
 * an upload.
 */
package com.miririx.api.publicv2.models

import com.miririx.common.interfaces.ImageSizeType

data class ImageUrlRequest(
    var imageId: String,
    val imageSizeId: ImageSizeType,
    val isUpload: Boolean
)
