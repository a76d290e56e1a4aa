/*
 * Holds the optional filter choices for a video search in a form that can be parceled, copied and
 * compared with an all-default instance, so shared SearchFilters code can work with it.
 */
package com.miririx.ui.models

import android.os.Parcelable

import com.miririx.ui.enums.FilterFpsEnum
import com.miririx.ui.enums.FilterLicenseTypeEnum
import com.miririx.ui.enums.FilterResolutionEnum
import com.miririx.ui.enums.FilterSortByEnum

import kotlinx.parcelize.Parcelize

@Parcelize
data class VideoFilterOptions(
    override var categories: List<Category>? = null,
    override var contributor: List<String>? = null,
    var contributorName: String? = null,
    var duration: Range? = null,
    override var excludeKeywords: List<String>? = null,
    var fps: FilterFpsEnum? = null,
    override var isModelReleased: Boolean? = null,
    override var licenseType: FilterLicenseTypeEnum? = null,
    override var model: List<String>? = null,
    var resolution: FilterResolutionEnum? = null,
    override var sortBy: FilterSortByEnum? = SearchFilters.DEFAULTS.defaultSortBy()
) : Parcelable,
    SearchFilters {

    /**
     * Reassigning a field on either object afterwards leaves the other one unchanged.
     */
    override fun copyFilters(): SearchFilters {
        return copy()
    }

    /**
     * Each id getter returns -1 for an unset filter; otherwise it returns the enum's id.
     */
    fun getFpsTypeId(): Int = fps?.id ?: -1

    fun getLicenseTypeId(): Int = licenseType?.id ?: -1

    fun getResolutionTypeId(): Int = resolution?.id ?: -1

    fun getSortById(): Int = sortBy?.id ?: -1

    /**
     * Because the comparison uses data-class equality, a null sortBy makes this false unless
     * defaultSortBy() is also null.
     */
    override val isDefault: Boolean
        get() = isDefault(this)

    companion object {
        // Null or equal to a freshly built instance counts as default
        fun isDefault(filters: VideoFilterOptions?): Boolean {
            val defaultFilters = VideoFilterOptions()
            return filters == null || filters == defaultFilters
        }
    }
}
