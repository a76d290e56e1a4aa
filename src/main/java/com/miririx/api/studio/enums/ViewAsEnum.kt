package com.miririx.api.studio.enums

import com.miririx.common.interfaces.NamedEnum
import app.core.a77

public enum class ViewAsEnum(private val displayName: String) : NamedEnum {

  @a77("any")
  ANY("any"),

  @a77("public")
  PUBLIC("public"),

  @a77("user")
  USER("user");

  override fun getName(): String {
    return displayName
  }

  public companion object {

    /**
     * Name is non-null here, unlike most lookups; unknown strings such as "ANY" return null.
     */
    @JvmStatic
    public fun fromName(name: String): ViewAsEnum? {
      return entries.firstOrNull { enumItem -> enumItem.getName() == name }
    }
  }
}
