/*
 * Pairs each subscription status with a numeric id and a string. fromId and fromName look up a
 * status by one of the two and return null when no constant matches.
 */
package com.miririx.api.studio.enums

import com.miririx.common.interfaces.NamedEnum
import com.google.gson.annotations.SerializedName

public enum class SubscriptionStatusEnum(public val id: Int, private val displayName: String) : NamedEnum {

  @SerializedName("active")
  ACTIVE(0, "active"),

  @SerializedName("inactive")
  INACTIVE(1, "inactive"),

  @SerializedName("processing")
  PROCESSING(2, "processing");

  override fun getName(): String {
    return displayName
  }

  public companion object {

    @JvmStatic
    public fun fromId(id: Int): SubscriptionStatusEnum? {
      return entries.firstOrNull { enumItem -> enumItem.id == id }
    }

    @JvmStatic
    public fun fromName(name: String?): SubscriptionStatusEnum? {
      return entries.firstOrNull { enumItem -> enumItem.getName() == name }
    }
  }
}
