/*
 * Adds pixel measures to a named image size; being Serializable lets the implementing values be
 * put into bundles and intents.
 */
package com.miririx.common.interfaces

import java.io.Serializable

/**
 * A size an image of a media item is served at: the CDN's name for the asset, its large side and
 * the height of the annotation drawn on it, in pixels.
 */
interface ImageSizeType : NamedEnum, Serializable {
    /**
     * Nullable, so a size may have no CDN asset name.
     */
    val cdnAssetName: String?
    val largeSidePx: Int
    val annotationPx: Int
}
