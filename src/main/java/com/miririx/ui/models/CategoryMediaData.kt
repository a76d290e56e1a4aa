/*
 * Pairs a Category with a thumbnail resource and media type, exposing non-null getters that fall
 * back to "" or -1. It turns the category into image or video search filters.
 */
package com.miririx.ui.models

import android.os.Parcelable
import com.miririx.ui.enums.MediaTypeEnum
import kotlinx.parcelize.Parcelize
import app.core.ItemIdentifiable

@Parcelize
data class CategoryMediaData(
    var category: Category? = null,
    var thumbResourceId: Int? = null,
    var mediaType: MediaTypeEnum? = null
) : Parcelable, ItemIdentifiable {

    val name: String
        get() = category?.name ?: ""

    val imageResId: Int
        get() = thumbResourceId ?: -1

    val resourceId: Int
        get() = category?.resId ?: -1

    /**
     * Derived from the category id's 32-bit hashCode, so distinct ids can collide; -1 when the
     * category or its id is null.
     */
    override val itemId: Long
        get() = category?.id?.hashCode()?.toLong() ?: -1L


    /**
     * Returns a configured [SearchFilters] instance
     * based on the current [CategoryMediaData] properties
     * */
    fun toFilterOptions(): SearchFilters? {
        // Any other media type, including null, yields null.
        return when (mediaType) {
            MediaTypeEnum.IMAGE -> {
                val filterOptions = ImageFilterOptions()
                // Throws NullPointerException if category is null.
                filterOptions.categories = listOf(category!!)
                filterOptions
            }
            MediaTypeEnum.VIDEO -> {
                val filterOptions = VideoFilterOptions()
                filterOptions.categories = listOf(category!!)
                filterOptions
            }
            else -> null
        }
    }
}
