package com.miririx.api.studio.models

import app.core.a77

/**
 * The defaults let ImageDetails() be built with no arguments, giving size 0 and image null.
 */
data class ImageDetails(
    @field:a77("size") var size: Int? = 0,
    @field:a77("image") var image: Size? = null
)
