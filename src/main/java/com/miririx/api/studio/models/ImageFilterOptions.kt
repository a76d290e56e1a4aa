/*
 * Holds the settings for filtering an image search, as a data class that extends FilterOptions and
 * overrides its shared properties. Every constructor argument is optional, so a no-argument
 * instance is the default state, and the companion check compares other instances against that
 * state by value.
 */
package com.miririx.api.studio.models

import com.miririx.api.studio.enums.AgeEnum
import com.miririx.api.studio.enums.EthnicityEnum
import com.miririx.api.studio.enums.FilterColorEnum
import com.miririx.api.studio.enums.FilterGenderEnum
import com.miririx.api.studio.enums.FilterImageTypeEnum
import com.miririx.api.studio.enums.FilterLicenseTypeEnum
import com.miririx.api.studio.enums.FilterOrientationEnum
import com.miririx.api.studio.enums.FilterSortByEnum

/**
 * Apart from isSafeSearch, which starts true, and sortBy, which starts at POPULAR, every property
 * starts null.
 */
data class ImageFilterOptions(
    override var categories: List<String>? = null,
    var color: FilterColorEnum? = null,
    override var contributor: List<String>? = null,
    var contributorCountries: MutableList<String>? = null,
    override var excludeKeywords: List<String>? = null,
    var imageType: List<FilterImageTypeEnum>? = null,
    override var isModelReleased: Boolean? = null,
    var isSafeSearch: Boolean = true,
    override var licenseType: FilterLicenseTypeEnum? = null,
    var minHeightPx: Int? = null,
    var minWidthPx: Int? = null,
    var model: MutableList<String>? = null,
    var orientation: FilterOrientationEnum? = null,
    var peopleAge: AgeEnum? = null,
    var peopleEthnicity: EthnicityEnum? = null,
    var peopleGender: FilterGenderEnum? = null,
    var peopleNumber: Int? = null,
    override var sortBy: FilterSortByEnum? = FilterSortByEnum.POPULAR,
) : FilterOptions() {
    companion object {
        @JvmStatic
        fun isDefault(filterOptions: ImageFilterOptions?): Boolean {
            val defaultFilterOptions = ImageFilterOptions()
            // Data-class equality compares every constructor property, so setting isSafeSearch to
            // false or sortBy to null alone makes this false; a null argument counts as default.
            return filterOptions == null || filterOptions == defaultFilterOptions
        }
    }
}
