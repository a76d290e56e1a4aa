/*
 * Copies width, height and url field by field in either direction, so converting one way and back
 * gives the same three values.
 */
package app.core

import com.miririx.api.studio.models.ImageSize
import com.miririx.api.publicv2.models.ImageSize as ImageAsset

/**
 * One rendition between the studio model and the public API's (the UI's) image size: width,
 * height and url; null maps to null.
 */
object ImageSizeMapper {
    @JvmStatic
    fun toImageAsset(size: ImageSize?): ImageAsset? =
        size?.let { ImageAsset(it.width, it.height, it.url) }

    @JvmStatic
    fun toImageSize(size: ImageAsset?): ImageSize? =
        size?.let { ImageSize(it.width, it.height, it.url) }
}
