/*
 * Gives each of the three roles one lowercase string, which Gson and getName both use; fromName
 * maps a string back to its role.
 */
package com.miririx.api.studio.enums

import com.miririx.common.interfaces.NamedEnum
import com.google.gson.annotations.SerializedName

public enum class RoleEnum(private val displayName: String) : NamedEnum {

  @SerializedName("viewer")
  VIEWER("viewer"),

  @SerializedName("editor")
  EDITOR("editor"),

  @SerializedName("owner")
  OWNER("owner");

  override fun getName(): String {
    return displayName
  }

  public companion object {

    @JvmStatic
    public fun fromName(name: String?): RoleEnum? {
      return entries.firstOrNull { enumItem -> enumItem.getName() == name }
    }
  }
}
