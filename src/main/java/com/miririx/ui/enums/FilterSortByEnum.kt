/*
 * Lists the sort orders a filter offers, each with an id and a name, plus lookups by either key
 * that return null on no match.
 */
package com.miririx.ui.enums

import com.miririx.common.interfaces.NamedEnum

enum class FilterSortByEnum(val id: Int, private val displayName: String) : NamedEnum {
  POPULAR(0, "popular"),
  NEWEST(1, "newest"),
  /**
   * Its name is "relevance", so fromName("relevant") returns null.
   */
  RELEVANT(2, "relevance"),
  RANDOM(3, "random");

  override fun getName(): String = this.displayName

  companion object {
    @JvmStatic
    fun displayValues(): Array<FilterSortByEnum> {
      return FilterSortByEnum.values()
    }

    /**
     * ids run 0–3 in declaration order; findById(4) returns null.
     */
    fun findById(id: Int): FilterSortByEnum? {
      for (filterSortByEnum in FilterSortByEnum.values()) {
        if (filterSortByEnum.id == id) {
          return filterSortByEnum
        }
      }
      return null
    }

    @JvmStatic
    fun fromName(name: String): FilterSortByEnum? {
      for (filterSortByEnum in FilterSortByEnum.values()) {
        if (filterSortByEnum.getName() == name) {
          return filterSortByEnum
        }
      }
      return null
    }
  }
}
