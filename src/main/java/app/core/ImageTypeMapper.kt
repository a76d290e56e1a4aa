/*
 * Matches constants across the two enums by their getName strings. In toEnum, a UI value with no
 * studio match gives null.
 */
package app.core

import com.miririx.api.studio.enums.ImageTypeEnum
import com.miririx.ui.enums.ImageTypeEnum as UiImageTypeEnum

/**
 * Photo, vector and illustration between the studio API enum and the UI enum; null maps to null.
 */
object ImageTypeMapper {
    @JvmStatic
    fun toModel(type: ImageTypeEnum?): UiImageTypeEnum? =
        type?.let { UiImageTypeEnum.fromName(it.getName()) }

    @JvmStatic
    fun toEnum(type: UiImageTypeEnum?): ImageTypeEnum? =
        type?.let { ui -> ImageTypeEnum.entries.firstOrNull { it.getName() == ui.getName() } }
}
