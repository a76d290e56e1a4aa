/*
 * Holds two kinds of sort-order words, the direction pair asc/desc and the time pair
 * newest/oldest. Gson uses the same strings that getName returns, and fromName gives null for a
 * null or unknown string.
 */
package com.miririx.api.studio.enums

import com.miririx.common.interfaces.NamedEnum
import com.google.gson.annotations.SerializedName

public enum class SortOrderEnum(private val displayName: String) : NamedEnum {

  @SerializedName("asc")
  ASCENDING("asc"),

  @SerializedName("desc")
  DESCENDING("desc"),

  @SerializedName("newest")
  NEWEST("newest"),

  @SerializedName("oldest")
  OLDEST("oldest");

  override fun getName(): String {
    return displayName
  }

  public companion object {

    @JvmStatic
    public fun fromName(name: String?): SortOrderEnum? {
      return entries.firstOrNull { enumItem -> enumItem.getName() == name }
    }
  }
}
