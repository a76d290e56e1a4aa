package com.miririx.api.studio.enums

import com.miririx.common.interfaces.NamedEnum
import app.core.a77

public enum class RoleEnum(private val displayName: String) : NamedEnum {

  @a77("viewer")
  VIEWER("viewer"),

  @a77("editor")
  EDITOR("editor"),

  @a77("owner")
  OWNER("owner");

  override fun getName(): String {
    return displayName
  }

  public companion object {

    /**
     * Exact, case-sensitive match on the constructor string; null or unknown names such as "Owner"
     * return null.
     */
    @JvmStatic
    public fun fromName(name: String?): RoleEnum? {
      return entries.firstOrNull { enumItem -> enumItem.getName() == name }
    }
  }
}
