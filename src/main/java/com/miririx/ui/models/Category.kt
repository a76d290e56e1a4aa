package com.miririx.ui.models

import android.os.Parcelable
import com.miririx.ui.enums.MediaTypeEnum
import kotlinx.parcelize.Parcelize
import app.core.AppContextProvider
import app.core.CategoryRepository
import app.core.LocaleUtils
import java.util.Locale

@Parcelize
data class Category(
    var id: String? = null,
    var name: String? = null,
    var resId: Int? = null
) : Parcelable {

    companion object {
        /**
         * Returns a matching Category for the given [name] depending on the [mediaType]
         * and the [inLocale]
         * The returned object loads the [outLocale] for its name.
         *
         * If there is a match. if the Category id exists in the [inLocale] but not in the [outLocale]
         * null will be returned
         * */
        @JvmStatic
        fun fromName(
            mediaType: MediaTypeEnum,
            name: String?,
            inLocale: Locale = LocaleUtils.getSupportedLocale(AppContextProvider.getContext()),
            outLocale: Locale = LocaleUtils.getSupportedLocale(AppContextProvider.getContext()),
        ): Category? {
            // Both lists share the mediaType and differ only by locale, so one category keeps its
            // id across them.
            val inCategories = CategoryRepository.getCategories(
                context = AppContextProvider.getContext(),
                mediaTypeEnum = mediaType,
                locale = inLocale
            )
            val outFilterableCategories =
                CategoryRepository.getCategories(AppContextProvider.getContext(), mediaType, outLocale)
            // Names differ per locale, so the name is matched in inLocale and only its id is
            // carried over.
            val inCategory = inCategories?.find { it.name == name }
            // Null when either list is null or outLocale has no entry with that id.
            return outFilterableCategories?.find { it.id == inCategory?.id }
        }
    }
}
