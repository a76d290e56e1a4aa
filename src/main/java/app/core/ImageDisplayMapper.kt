/*
 * Converts the studio ImageSizes into the UI's ImageDisplays: ImageSizeMapper converts each of the
 * three renditions, and a missing rendition becomes null.
 */
package app.core

import com.miririx.api.studio.models.ImageSizes
import com.miririx.ui.models.ImageDisplays

/**
 * The studio image's display renditions (260, 600 and 1500 px) as the UI's displays.
 */
object ImageDisplayMapper {
    @JvmStatic
    fun map(displays: ImageSizes): ImageDisplays = ImageDisplays(
        ImageSizeMapper.toImageAsset(displays.thumb260),
        ImageSizeMapper.toImageAsset(displays.preview600),
        ImageSizeMapper.toImageAsset(displays.preview1500),
    )
}
