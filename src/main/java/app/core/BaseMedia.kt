package app.core

import com.miririx.common.interfaces.ImageSizeType
import com.miririx.ui.enums.MediaTypeEnum

/**
 * A media item as a list shows it: its id and type, its preview image (url, size and aspect) and
 * whether it is in one of the user's collections.
 */
open class BaseMedia(
    var id: String?,
    val type: MediaTypeEnum,
    val previewImageUrl: String,
    val previewImageSizeType: ImageSizeType,
    val previewImageAspect: Float,
    var isAddedToCollection: Boolean?
)
