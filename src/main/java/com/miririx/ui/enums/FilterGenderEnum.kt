/*
 * Lists gender filter options, adding BOTH beyond the two that GenderEnum has, and maps ids or
 * names back to constants.
 */
package com.miririx.ui.enums

import com.miririx.common.interfaces.NamedEnum

enum class FilterGenderEnum(val id: Int, private val displayName: String) : NamedEnum {
  MALE(0, "male"),
  FEMALE(1, "female"),
  BOTH(2, "both");

  override fun getName(): String = this.displayName

  companion object {
    @JvmStatic
    fun displayValues(): Array<FilterGenderEnum> {
      return FilterGenderEnum.values()
    }

    @JvmStatic
    fun fromId(id: Int): FilterGenderEnum? {
      for (filterGenderEnum in FilterGenderEnum.values()) {
        if (filterGenderEnum.id == id) {
          return filterGenderEnum
        }
      }
      return null
    }

    @JvmStatic
    fun fromName(name: String?): FilterGenderEnum? {
      for (filterGenderEnum in FilterGenderEnum.values()) {
        if (filterGenderEnum.getName() == name) {
          return filterGenderEnum
        }
      }
      return null
    }
  }
}
