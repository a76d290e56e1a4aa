/*
 * Converts the image-type filter between the UI enum and the API enum, either one value at a time
 * or over a whole list. Each single mapper turns null into null and each of the three constants
 * into its counterpart. The list mapper takes its direction from the class it is given.
 */
package app.core

import com.miririx.api.studio.enums.FilterImageTypeEnum
import com.miririx.ui.enums.FilterImageTypeEnum as UiFilterImageTypeEnum

object FilterImageTypeMapper {
    @JvmStatic
    fun toApiFilterImageType(fite: UiFilterImageTypeEnum?): FilterImageTypeEnum? {
        return when (fite) {
            null -> null
            UiFilterImageTypeEnum.PHOTO -> FilterImageTypeEnum.PHOTO
            UiFilterImageTypeEnum.ILLUSTRATION -> FilterImageTypeEnum.ILLUSTRATION
            UiFilterImageTypeEnum.VECTOR -> FilterImageTypeEnum.VECTOR
        }
    }

    @JvmStatic
    fun toUiFilterImageType(fite: FilterImageTypeEnum?): UiFilterImageTypeEnum? {
        return when (fite) {
            null -> null
            FilterImageTypeEnum.PHOTO -> UiFilterImageTypeEnum.PHOTO
            FilterImageTypeEnum.ILLUSTRATION -> UiFilterImageTypeEnum.ILLUSTRATION
            FilterImageTypeEnum.VECTOR -> UiFilterImageTypeEnum.VECTOR
        }
    }

    @JvmStatic
    fun mapFilterImageTypes(
        list: List<Enum<*>>?,
        inClass: Class<out Enum<*>>
    ): List<Enum<*>>? {
        if (list == null) return null
        val result = mutableListOf<Enum<*>>()
        for (item in list) {
            val mapped: Enum<*>? = when {
                // inClass must name the type of the input items, because a mismatched item makes
                // this cast throw ClassCastException.
                inClass == UiFilterImageTypeEnum::class.java -> {
                    toApiFilterImageType(item as UiFilterImageTypeEnum)
                }
                inClass == FilterImageTypeEnum::class.java -> {
                    toUiFilterImageType(item as FilterImageTypeEnum)
                }
                else -> null
            }
            // If inClass matches neither enum, every item maps to null, so a non-null input list
            // gives an empty list rather than null.
            if (mapped != null) result.add(mapped)
        }
        return result
    }
}
