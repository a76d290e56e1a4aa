package com.miririx.api.studio.enums

import com.miririx.common.interfaces.NamedEnum
import app.core.a77

public enum class SortOrderEnum(private val displayName: String) : NamedEnum {

  @a77("asc")
  ASCENDING("asc"),

  @a77("desc")
  DESCENDING("desc"),

  @a77("newest")
  NEWEST("newest"),

  @a77("oldest")
  OLDEST("oldest");

  override fun getName(): String {
    return displayName
  }

  public companion object {

    /**
     * Case-sensitive: "DESC" returns null, as do null and any name outside asc, desc, newest and
     * oldest.
     */
    @JvmStatic
    public fun fromName(name: String?): SortOrderEnum? {
      return entries.firstOrNull { enumItem -> enumItem.getName() == name }
    }
  }
}
