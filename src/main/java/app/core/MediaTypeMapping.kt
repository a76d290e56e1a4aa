package app.core

import com.miririx.api.studio.enums.MediaTypeEnum as StudioMediaTypeEnum
import com.miririx.ui.enums.MediaTypeEnum

/**
 * Maps the UI media type to the studio API's and back; null (or a type the other side lacks) maps
 * to null.
 */
object MediaTypeMapping {
    /**
     * The when covers every UI entry plus null with no else, so a new UI type stops compilation
     * here until it is mapped.
     */
    @JvmStatic
    fun toApiType(mediaType: MediaTypeEnum?): StudioMediaTypeEnum? = when (mediaType) {
        MediaTypeEnum.IMAGE -> StudioMediaTypeEnum.IMAGE
        MediaTypeEnum.PHOTO -> StudioMediaTypeEnum.PHOTO
        MediaTypeEnum.VIDEO -> StudioMediaTypeEnum.VIDEO
        MediaTypeEnum.AUDIO -> StudioMediaTypeEnum.AUDIO
        null -> null
    }

    /**
     * The else branch takes null and any studio type without a UI entry. A new studio type
     * therefore compiles unchanged and maps to null.
     */
    @JvmStatic
    fun toUiMediaType(mediaType: StudioMediaTypeEnum?): MediaTypeEnum? = when (mediaType) {
        StudioMediaTypeEnum.IMAGE -> MediaTypeEnum.IMAGE
        StudioMediaTypeEnum.PHOTO -> MediaTypeEnum.PHOTO
        StudioMediaTypeEnum.VIDEO -> MediaTypeEnum.VIDEO
        StudioMediaTypeEnum.AUDIO -> MediaTypeEnum.AUDIO
        else -> null
    }
}
