/*
 * Lists video file extensions, each with a numeric id and the string that Gson and getName use.
 * fromId and fromName map an id or an extension back to its constant.
 */
package com.miririx.api.studio.enums

import com.miririx.api.studio.interfaces.FileTypeEnum
import com.google.gson.annotations.SerializedName

public enum class VideoFileTypeEnum(public val id: Int, private val displayName: String) : FileTypeEnum {

  /**
   * "mpeg" and "mpg" are separate constants with their own ids, so fromName matches only the exact
   * extension given.
   */
  @SerializedName("mpeg")
  MPEG(0, "mpeg"),

  @SerializedName("mpg")
  MPG(1, "mpg"),

  @SerializedName("mov")
  MOV(2, "mov"),

  @SerializedName("mp4")
  MP4(3, "mp4"),

  @SerializedName("avi")
  AVI(4, "avi");

  override fun getName(): String {
    return displayName
  }

  public companion object {

    @JvmStatic
    public fun fromId(id: Int?): VideoFileTypeEnum? {
      return entries.firstOrNull { enumItem -> enumItem.id == id }
    }

    @JvmStatic
    public fun fromName(name: String?): VideoFileTypeEnum? {
      return entries.firstOrNull { enumItem -> enumItem.getName() == name }
    }
  }
}
