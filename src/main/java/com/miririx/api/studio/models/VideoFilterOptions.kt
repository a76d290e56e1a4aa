/*
 * Holds the filter choices for a video search, mostly nullable, with sortBy starting at POPULAR
 * and excludeFootageSelect at true. isDefault checks a set against a freshly built default
 * instance.
 */
package com.miririx.api.studio.models

import android.util.Range
import com.miririx.api.studio.enums.FilterFpsEnum
import com.miririx.api.studio.enums.FilterLicenseTypeEnum
import com.miririx.api.studio.enums.FilterResolutionEnum
import com.miririx.api.studio.enums.FilterSortByEnum

data class VideoFilterOptions(
    override var categories : List<String>? = null,
    override var contributor: List<String>? = null,
    var contributorName : String? = null,
    var duration : Range<Int>? = null,
    override var excludeKeywords : List<String>? = null,
    var fps : FilterFpsEnum? = null,
    override var isModelReleased : Boolean? = null,
    override var licenseType: FilterLicenseTypeEnum? = null,
    var resolution: FilterResolutionEnum? = null,
    override var sortBy: FilterSortByEnum? = FilterSortByEnum.POPULAR,
    var excludeFootageSelect:  Boolean = true

) : FilterOptions()
{

    companion object{

        @JvmStatic
        fun isDefault(filterOptions: VideoFilterOptions?): Boolean {
            val defaultOptions = VideoFilterOptions()
            // This uses data class equality, so a set is default only when every constructor field
            // matches, for example sortBy still POPULAR and all others unset. A null set also
            // counts as default.
            return filterOptions == null || filterOptions == defaultOptions
        }
    }

}
