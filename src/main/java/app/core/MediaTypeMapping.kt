package app.core

import com.miririx.api.studio.enums.MediaTypeEnum as StudioMediaTypeEnum
import com.miririx.ui.enums.MediaTypeEnum

/**
 * Maps the UI media type to the studio API's; null maps to null.
 */
object MediaTypeMapping {
    @JvmStatic
    fun toApiType(mediaType: MediaTypeEnum?): StudioMediaTypeEnum? = when (mediaType) {
        MediaTypeEnum.IMAGE -> StudioMediaTypeEnum.IMAGE
        MediaTypeEnum.PHOTO -> StudioMediaTypeEnum.PHOTO
        MediaTypeEnum.VIDEO -> StudioMediaTypeEnum.VIDEO
        MediaTypeEnum.AUDIO -> StudioMediaTypeEnum.AUDIO
        null -> null
    }
}
