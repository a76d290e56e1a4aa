/*
 * Lists orientation filter options, horizontal or vertical, each with an id and name; companion
 * lookups turn either back into a constant or null.
 */
package com.miririx.ui.enums

import com.miririx.common.interfaces.NamedEnum

enum class FilterOrientationEnum(val id: Int, private val displayName: String) : NamedEnum {
  HORIZONTAL(0, "horizontal"),
  VERTICAL(1, "vertical");

  override fun getName(): String = this.displayName

  companion object {
    @JvmStatic
    fun displayValues(): Array<FilterOrientationEnum> {
      return FilterOrientationEnum.values()
    }

    /**
     * ids 0 and 1 equal each constant's ordinal; any other id gives null.
     */
    fun findById(id: Int): FilterOrientationEnum? {
      for (filterOrientationEnum in FilterOrientationEnum.values()) {
        if (filterOrientationEnum.id == id) {
          return filterOrientationEnum
        }
      }
      return null
    }

    @JvmStatic
    fun fromName(name: String): FilterOrientationEnum? {
      for (filterOrientationEnum in FilterOrientationEnum.values()) {
        if (filterOrientationEnum.getName() == name) {
          return filterOrientationEnum
        }
      }
      return null
    }
  }
}
