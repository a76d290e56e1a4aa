/*
 * Defines the three values any, public and user. getName and Gson share each string, and fromName
 * maps a non-null string back to its constant or returns null when nothing matches.
 */
package com.miririx.api.studio.enums

import com.miririx.common.interfaces.NamedEnum
import com.google.gson.annotations.SerializedName

public enum class ViewAsEnum(private val displayName: String) : NamedEnum {

  @SerializedName("any")
  ANY("any"),

  @SerializedName("public")
  PUBLIC("public"),

  @SerializedName("user")
  USER("user");

  override fun getName(): String {
    return displayName
  }

  public companion object {

    @JvmStatic
    public fun fromName(name: String): ViewAsEnum? {
      return entries.firstOrNull { enumItem -> enumItem.getName() == name }
    }
  }
}
