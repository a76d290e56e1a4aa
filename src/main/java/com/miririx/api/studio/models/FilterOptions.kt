/*
 * Base for filter settings whose six nullable criteria decide equality and hashing. Both read the
 * open properties through their getters, so subclass overrides count, and objects of different
 * subclasses with equal criteria are equal.
 */
package com.miririx.api.studio.models

import com.miririx.api.studio.enums.FilterLicenseTypeEnum
import com.miririx.api.studio.enums.FilterSortByEnum

abstract class FilterOptions {
    open var categories: List<String>? = null
    open var contributor: List<String>? = null
    open var excludeKeywords: List<String>? = null
    open var isModelReleased: Boolean? = null
    open var licenseType: FilterLicenseTypeEnum? = null
    open var sortBy: FilterSortByEnum? = null

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is FilterOptions) {
            return false
        }
        if (categories != other.categories) {
            return false
        }
        if (contributor != other.contributor) {
            return false
        }
        if (excludeKeywords != other.excludeKeywords) {
            return false
        }
        if (isModelReleased != other.isModelReleased) {
            return false
        }
        if (licenseType != other.licenseType) {
            return false
        }
        // Lists compare element by element in order, so the same categories given in another order
        // make two filters unequal.
        return sortBy == other.sortBy
    }

    override fun hashCode(): Int {
        // Null properties hash to 0 through Kotlin's nullable hashCode extension, so unset
        // criteria still combine; with all six null the result is 0.
        var result = categories.hashCode()
        result = 31 * result + contributor.hashCode()
        result = 31 * result + excludeKeywords.hashCode()
        result = 31 * result + isModelReleased.hashCode()
        result = 31 * result + licenseType.hashCode()
        result = 31 * result + sortBy.hashCode()
        return result
    }
}
