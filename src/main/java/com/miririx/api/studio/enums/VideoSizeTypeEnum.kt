/*
 * Assigns ids 0 to 3 to the size values lowres, sd, hd and 4k. The id is private, so outside code
 * reaches it only through fromId, while getName and Gson share the string.
 */
package com.miririx.api.studio.enums

import com.miririx.api.studio.interfaces.SizeTypeEnum
import com.google.gson.annotations.SerializedName

public enum class VideoSizeTypeEnum(private val id: Int, private val displayName: String) : SizeTypeEnum {

  @SerializedName("lowres")
  LOWRES(0, "lowres"),

  @SerializedName("sd")
  SD(1, "sd"),

  @SerializedName("hd")
  HD(2, "hd"),

  /**
   * The constant is HD4K but its string is "4k", so fromName("hd4k") returns null.
   */
  @SerializedName("4k")
  HD4K(3, "4k");

  override fun getName(): String {
    return displayName
  }

  public companion object {

    @JvmStatic
    public fun fromId(id: Int?): VideoSizeTypeEnum? {
      return entries.firstOrNull { enumItem -> enumItem.id == id }
    }

    @JvmStatic
    public fun fromName(name: String?): VideoSizeTypeEnum? {
      return entries.firstOrNull { enumItem -> enumItem.getName() == name }
    }
  }
}
