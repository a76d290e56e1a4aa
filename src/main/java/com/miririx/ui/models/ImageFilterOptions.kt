/*
 * Holds the image search filter selections as a parcelable data class that implements
 * SearchFilters. Computed properties turn the selections into flags and numeric ids, using -1 when
 * nothing is chosen. isDefault hands the instance to isDefault2, which compares it by data-class
 * equality against a fresh default instance.
 */
package com.miririx.ui.models

import com.miririx.ui.enums.AgeEnum
import com.miririx.ui.enums.EthnicityEnum
import com.miririx.ui.enums.FilterColorEnum
import com.miririx.ui.enums.FilterGenderEnum
import com.miririx.ui.enums.FilterImageTypeEnum
import com.miririx.ui.enums.FilterLicenseTypeEnum
import com.miririx.ui.enums.FilterOrientationEnum
import com.miririx.ui.enums.FilterSortByEnum
import app.core.MeasurementUnit
import kotlinx.parcelize.Parcelize

@Parcelize
data class ImageFilterOptions(
    override var categories: List<Category>? = null,
    var color: FilterColorEnum? = null,
    override var contributor: List<String>? = null,
    var contributorCountries: List<String>? = null,
    override var excludeKeywords: List<String>? = null,
    var imageType: List<FilterImageTypeEnum>? = null,
    override var isModelReleased: Boolean? = null,
    var isSafeSearch: Boolean = true,
    override var licenseType: FilterLicenseTypeEnum? = null,
    var measurement: MeasurementUnit? = DEFAULT_MEASUREMENT,
    var minHeight: Int? = null,
    var minWidth: Int? = null,
    var minHeightPx: Int? = null,
    var minWidthPx: Int? = null,
    override var model: List<String>? = null,
    var orientation: FilterOrientationEnum? = null,
    var peopleAge: AgeEnum? = null,
    var peopleEthnicity: EthnicityEnum? = null,
    var peopleGender: FilterGenderEnum? = null,
    var peopleNumber: Int? = null,
    override var sortBy: FilterSortByEnum? = SearchFilters.DEFAULTS.defaultSortBy()
) : SearchFilters {

    override val isDefault: Boolean
        get() = isDefault2(this)

    /**
     * The data-class copy() is shallow, so the copy and the original share the same list
     * instances.
     */
    override fun copyFilters(): SearchFilters {
        return copy()
    }

    /**
     * A null size and a size of 0 both count as unset.
     */
    val hasDefaultImageSizeOptions: Boolean
        get() = (minHeight == null || minHeight == 0)
                && (minWidth == null || minWidth == 0)

    val hasDefaultPeopleOptions: Boolean
        get() = ((isModelReleased == null) && (peopleAge == null) && (peopleEthnicity == null)
                && (peopleGender == null) && (peopleNumber == null))

    val hasSelectedCountry: Boolean
        get() = !contributorCountries.isNullOrEmpty()

    /**
     * Only the first selected image type is used, so a list of [A, B] yields A's id and an empty
     * list yields -1.
     */
    val imageTypeId: Int
        get() = imageType?.firstOrNull()?.id ?: -1

    val licenseTypeId: Int
        get() = licenseType?.id ?: -1

    val orientationId: Int
        get() = orientation?.id ?: -1

    val peopleAgeId: Int
        get() = peopleAge?.id ?: -1

    val peopleEthnicityId: Int
        get() = peopleEthnicity?.id ?: -1

    val peopleGenderId: Int
        get() = peopleGender?.id ?: -1

    val sortById: Int
        get() = sortBy?.id ?: -1

    companion object {
        private val DEFAULT_MEASUREMENT = MeasurementUnit.PIXELS

        // Measurement, minimum size and empty exclusions are ignored when comparing against the defaults
        fun isDefault2(options: ImageFilterOptions?): Boolean {
            // The defaults take this instance's measurement and minimum sizes, so those values
            // never cause a mismatch.
            val defaultOptions = ImageFilterOptions().apply {
                measurement = options?.measurement
                minWidth = options?.minWidth
                minHeight = options?.minHeight

                val excludeKeywords = options?.excludeKeywords

                // An empty exclusion list is copied over so that it equals the null default. For
                // example, emptyList() with every other field at its default compares equal, but
                // listOf("x") does not.
                if (excludeKeywords.isNullOrEmpty()) {
                    this.excludeKeywords = options?.excludeKeywords
                }
            }

            // A null options object is treated as default.
            return options == null || options == defaultOptions
        }
    }
}
