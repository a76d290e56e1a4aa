/*
 * Gathers one image's per-format details under fixed JSON keys; a format absent from the response
 * stays null.
 */
package com.miririx.api.studio.models

import com.google.gson.annotations.SerializedName

data class ImageAssets(
    @field:SerializedName("small_jpg") var smallJpg: ImageAssetDetails?,
    @field:SerializedName("medium_jpg") var mediumJpg: ImageAssetDetails?,
    @field:SerializedName("huge_jpg") var hugeJpg: ImageAssetDetails?,
    @field:SerializedName("huge_tiff") var hugeTiff: ImageAssetDetails?,
    @field:SerializedName("vector_eps") var vectorEps: ImageAssetDetails?
)
