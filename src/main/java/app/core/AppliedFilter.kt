package app.core

import com.miririx.ui.enums.FilterLicenseTypeEnum
import com.miririx.ui.enums.FilterSortByEnum
import com.miririx.ui.models.Category

/**
 * A filter in force on a search, shown as a chip on the results; tapping the chip removes it.
 */
sealed class AppliedFilter {
    data class AppliedCategoryFilter(val category: Category) : AppliedFilter()

    data class AppliedModelReleasedFilter(val isWithPeople: Boolean) : AppliedFilter()

    data class AppliedExcludeKeywordsFilter(val keywords: List<String>) : AppliedFilter()

    data class AppliedLicenseTypeFilter(val licenseType: FilterLicenseTypeEnum) : AppliedFilter()

    data class AppliedSortByFilter(val sortBy: FilterSortByEnum) : AppliedFilter()
}
