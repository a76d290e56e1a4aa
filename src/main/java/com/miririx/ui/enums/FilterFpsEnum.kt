/*
 * Lists frame-rate filter options, each with an id and a display name such as "29.97", with
 * lookups back from either key.
 */
package com.miririx.ui.enums

import com.miririx.common.interfaces.NamedEnum

enum class FilterFpsEnum(val id: Int, private val displayName: String) : NamedEnum {
  FPS_23_98(0, "23.98"),
  FPS_24(1, "24"),
  FPS_25(2, "25"),
  FPS_29_97(3, "29.97"),
  FPS_30(4, "30"),
  FPS_50(5, "50"),
  FPS_59_94(6, "59.94"),
  FPS_60(7, "60"),
  FPS_OTHER(8, "other");

  override fun getName(): String = this.displayName

  companion object {
    @JvmStatic
    fun displayValues(): Array<FilterFpsEnum> {
      return FilterFpsEnum.values()
    }

    fun findById(id: Int): FilterFpsEnum? {
      for (filterFpsEnum in FilterFpsEnum.values()) {
        if (filterFpsEnum.id == id) {
          return filterFpsEnum
        }
      }
      return null
    }

    @JvmStatic
    fun fromName(name: String): FilterFpsEnum? {
      // Names compare as exact strings, so "23.976" matches nothing and returns null.
      for (filterFpsEnum in FilterFpsEnum.values()) {
        if (filterFpsEnum.getName() == name) {
          return filterFpsEnum
        }
      }
      return null
    }
  }
}
