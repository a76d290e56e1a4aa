/*
 * A mutable filter set shared by image and video searches, parcelable so it can be passed in
 * bundles; its default sort order comes from FilterDefaults.
 */
package com.miririx.ui.models

import android.os.Parcelable
import com.miririx.ui.enums.FilterLicenseTypeEnum
import com.miririx.ui.enums.FilterSortByEnum

/**
 * The filters of an image or video search that both kinds share.
 */
interface SearchFilters : Parcelable {
    var contributor: List<String>?
    var categories: List<Category>?
    var excludeKeywords: List<String>?
    var sortBy: FilterSortByEnum?
    var model: List<String>?
    var isModelReleased: Boolean?
    var licenseType: FilterLicenseTypeEnum?
    val isDefault: Boolean

    fun copyFilters(): SearchFilters

    object FilterDefaults {
        /**
         * POPULAR is the sort order that filters start from.
         */
        fun defaultSortBy(): FilterSortByEnum = FilterSortByEnum.POPULAR
    }

    companion object {
        @JvmField
        val DEFAULTS = FilterDefaults
    }
}
