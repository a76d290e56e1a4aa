package app.core

import com.miririx.api.publicv2.enums.MediaTypeEnum as ApiMediaTypeEnum
import com.miririx.ui.enums.MediaTypeEnum

/**
 * Maps the UI media type to the public API's, which knows images (photos included), videos and
 * audio; null maps to null.
 */
object MediaTypeMapper {
    @JvmStatic
    fun toApiType(mediaType: MediaTypeEnum?): ApiMediaTypeEnum? = when (mediaType) {
        // PHOTO and IMAGE both become IMAGE, so the API value cannot be turned back into the UI
        // type.
        MediaTypeEnum.IMAGE, MediaTypeEnum.PHOTO -> ApiMediaTypeEnum.IMAGE
        MediaTypeEnum.VIDEO -> ApiMediaTypeEnum.VIDEO
        MediaTypeEnum.AUDIO -> ApiMediaTypeEnum.AUDIO
        null -> null
    }
}
