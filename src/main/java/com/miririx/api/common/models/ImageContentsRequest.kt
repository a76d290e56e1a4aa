/*
 * Pairs an image file path with the kind of image-contents operation.
 */
package com.miririx.api.common.models

import com.miririx.api.common.enums.ImageContentsTypeEnum

data class ImageContentsRequest(
        val type: ImageContentsTypeEnum,

        val imageFilePath: String
)
