package com.miririx.api.studio.models

import app.core.a77

/**
 * Each of the five renditions is optional, so any of them may be null.
 */
data class ImageAssets(
    @field:a77("small_jpg") var smallJpg: ImageAssetDetails?,
    @field:a77("medium_jpg") var mediumJpg: ImageAssetDetails?,
    @field:a77("huge_jpg") var hugeJpg: ImageAssetDetails?,
    @field:a77("huge_tiff") var hugeTiff: ImageAssetDetails?,
    @field:a77("vector_eps") var vectorEps: ImageAssetDetails?
)
