/*
 * Lists the two license-type filter options, editorial or not, with ids and names used to look
 * them back up.
 */
package com.miririx.ui.enums

import com.miririx.common.interfaces.NamedEnum

enum class FilterLicenseTypeEnum(val id: Int, private val displayName: String) : NamedEnum {
  EDITORIAL(0, "editorial"),
  NON_EDITORIAL(1, "non_editorial");

  override fun getName(): String = this.displayName

  companion object {
    @JvmStatic
    fun displayValues(): Array<FilterLicenseTypeEnum> {
      // The array is written out by hand, so a constant added to the enum stays out of this list
      // until it is added here too.
      return arrayOf(FilterLicenseTypeEnum.EDITORIAL, FilterLicenseTypeEnum.NON_EDITORIAL)
    }

    fun findById(id: Int): FilterLicenseTypeEnum? {
      for (filterLicenseTypeEnum in FilterLicenseTypeEnum.values()) {
        if (filterLicenseTypeEnum.id == id) {
          return filterLicenseTypeEnum
        }
      }
      return null
    }

    @JvmStatic
    fun fromName(name: String): FilterLicenseTypeEnum? {
      for (filterLicenseTypeEnum in FilterLicenseTypeEnum.values()) {
        if (filterLicenseTypeEnum.getName() == name) {
          return filterLicenseTypeEnum
        }
      }
      return null
    }
  }
}
