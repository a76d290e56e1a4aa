/*
 * Lists image-type filter options with an id and lowercase name each, plus lookups that scan the
 * constants and return null when nothing matches.
 */
package com.miririx.ui.enums

import com.miririx.common.interfaces.NamedEnum

enum class FilterImageTypeEnum(val id: Int, private val displayName: String) : NamedEnum {
  PHOTO(0, "photo"),
  VECTOR(1, "vector"),
  ILLUSTRATION(2, "illustration");

  override fun getName(): String = this.displayName

  companion object {
    @JvmStatic
    fun displayValues(): Array<FilterImageTypeEnum> {
      // values() builds a new array on each call, so a caller may change it without affecting
      // other callers.
      return FilterImageTypeEnum.values()
    }

    /**
     * Returns the first constant with that id; ids 0–2 are unique, so any other id gives null.
     */
    fun findById(id: Int): FilterImageTypeEnum? {
      for (filterImageTypeEnum in FilterImageTypeEnum.values()) {
        if (filterImageTypeEnum.id == id) {
          return filterImageTypeEnum
        }
      }
      return null
    }

    @JvmStatic
    fun fromName(name: String): FilterImageTypeEnum? {
      for (filterImageTypeEnum in FilterImageTypeEnum.values()) {
        if (filterImageTypeEnum.getName() == name) {
          return filterImageTypeEnum
        }
      }
      return null
    }
  }
}
