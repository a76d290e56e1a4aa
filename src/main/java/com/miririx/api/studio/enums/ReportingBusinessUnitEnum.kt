/*
 * Lists the reporting business units. getName returns each constant's constructor string, and
 * fromName finds the constant whose string matches exactly, or returns null.
 */
package com.miririx.api.studio.enums

import com.miririx.common.interfaces.NamedEnum
import com.google.gson.annotations.SerializedName

public enum class ReportingBusinessUnitEnum(private val displayName: String) : NamedEnum {

  /**
   * Gson reads and writes "api platform" here, while getName and fromName use "api", so
   * fromName("api platform") returns null.
   */
  @SerializedName("api platform")
  API("api"),

  @SerializedName("core")
  CORE("core"),

  @SerializedName("editorial")
  EDITORIAL("editorial"),

  @SerializedName("footage")
  FOOTAGE("footage"),

  @SerializedName("image")
  IMAGE("image"),

  @SerializedName("music")
  MUSIC("music");

  override fun getName(): String {
    return displayName
  }

  public companion object {

    @JvmStatic
    public fun fromName(name: String?): ReportingBusinessUnitEnum? {
      return entries.firstOrNull { enumItem -> enumItem.getName() == name }
    }
  }
}
