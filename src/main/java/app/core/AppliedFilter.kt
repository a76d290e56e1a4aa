/*
 * Each subclass holds one kind of filter and its value. Being sealed, a when used as an expression
 * over AppliedFilter must handle every case listed here, so adding a filter type forces each such
 * when to change. The data classes compare by value, so two chips built from the same value are
 * equal.
 */
package app.core

import com.miririx.ui.enums.AgeEnum
import com.miririx.ui.enums.EthnicityEnum
import com.miririx.ui.enums.FilterColorEnum
import com.miririx.ui.enums.FilterFpsEnum
import com.miririx.ui.enums.FilterGenderEnum
import com.miririx.ui.enums.FilterImageTypeEnum
import com.miririx.ui.enums.FilterLicenseTypeEnum
import com.miririx.ui.enums.FilterOrientationEnum
import com.miririx.ui.enums.FilterResolutionEnum
import com.miririx.ui.enums.FilterSortByEnum
import com.miririx.ui.models.Category
import com.miririx.ui.models.Range

/**
 * A filter in force on a search, shown as a chip on the results; tapping the chip removes it.
 */
sealed class AppliedFilter {
    data class AppliedCategoryFilter(val category: Category) : AppliedFilter()

    data class AppliedModelReleasedFilter(val isWithPeople: Boolean) : AppliedFilter()

    data class AppliedExcludeKeywordsFilter(val keywords: List<String>) : AppliedFilter()

    data class AppliedLicenseTypeFilter(val licenseType: FilterLicenseTypeEnum) : AppliedFilter()

    data class AppliedSortByFilter(val sortBy: FilterSortByEnum) : AppliedFilter()

    data class ColorItem(val color: FilterColorEnum) : AppliedFilter()

    /**
     * An object with no value: there is only one instance, so this filter is either present or
     * not.
     */
    object LocalOnlyItem : AppliedFilter()

    data class ContributorItem(val contributor: String) : AppliedFilter()

    data class DurationItem(val duration: Range) : AppliedFilter()

    data class FpsItem(val fps: FilterFpsEnum) : AppliedFilter()

    data class ImageTypeItem(val imageType: FilterImageTypeEnum) : AppliedFilter()

    /**
     * Unit and value travel together, so the same number in a different unit is a different,
     * unequal filter.
     */
    data class MinHeightItem(val unit: MeasurementUnit, val value: Int) : AppliedFilter()

    data class MinWidthItem(val unit: MeasurementUnit, val value: Int) : AppliedFilter()

    data class OrientationItem(val orientation: FilterOrientationEnum) : AppliedFilter()

    data class AgeItem(val age: AgeEnum) : AppliedFilter()

    data class EthnicityItem(val ethnicity: EthnicityEnum) : AppliedFilter()

    data class GenderItem(val gender: FilterGenderEnum) : AppliedFilter()

    data class NumPeopleItem(val numPeople: Int) : AppliedFilter()

    data class ResolutionItem(val resolution: FilterResolutionEnum) : AppliedFilter()

    /**
     * Holds a Boolean, so both safe search on and off can be a filter in force.
     */
    data class SafeSearchItem(val isSafeSearchOn: Boolean) : AppliedFilter()
}
