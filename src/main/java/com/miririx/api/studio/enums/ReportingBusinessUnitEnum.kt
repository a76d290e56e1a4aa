package com.miririx.api.studio.enums

import com.miririx.common.interfaces.NamedEnum
import app.core.a77

public enum class ReportingBusinessUnitEnum(private val displayName: String) : NamedEnum {

  @a77("api platform")
  API("api"),

  @a77("core")
  CORE("core"),

  @a77("editorial")
  EDITORIAL("editorial"),

  @a77("footage")
  FOOTAGE("footage"),

  @a77("image")
  IMAGE("image"),

  @a77("music")
  MUSIC("music");

  override fun getName(): String {
    return displayName
  }

  public companion object {

    /**
     * Matches only the constructor string, case-sensitively: "api" yields API, while "api
     * platform" or null yields null.
     */
    @JvmStatic
    public fun fromName(name: String?): ReportingBusinessUnitEnum? {
      return entries.firstOrNull { enumItem -> enumItem.getName() == name }
    }
  }
}
