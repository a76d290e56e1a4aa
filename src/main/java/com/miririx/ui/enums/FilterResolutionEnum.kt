/*
 * Lists resolution filter options with ids and display names, and looks constants up by either.
 */
package com.miririx.ui.enums

import com.miririx.common.interfaces.NamedEnum

enum class FilterResolutionEnum(val id: Int, private val displayName: String) : NamedEnum {
  /**
   * The display name differs from the constant name here: getName() returns "4K", not "UHD".
   */
  UHD(0, "4K"),
  HD(1, "HD"),
  SD(2, "SD");

  override fun getName(): String = this.displayName

  companion object {
    @JvmStatic
    fun displayValues(): Array<FilterResolutionEnum> {
      return FilterResolutionEnum.values()
    }

    fun findById(id: Int): FilterResolutionEnum? {
      for (filterResolutionEnum in FilterResolutionEnum.values()) {
        if (filterResolutionEnum.id == id) {
          return filterResolutionEnum
        }
      }
      return null
    }

    @JvmStatic
    fun fromName(name: String): FilterResolutionEnum? {
      for (filterResolutionEnum in FilterResolutionEnum.values()) {
        if (filterResolutionEnum.getName() == name) {
          return filterResolutionEnum
        }
      }
      return null
    }
  }
}
