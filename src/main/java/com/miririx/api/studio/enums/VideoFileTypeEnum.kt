package com.miririx.api.studio.enums

import com.miririx.api.studio.interfaces.FileTypeEnum
import app.core.a77

/**
 * MPEG and MPG are separate entries, so "mpg" resolves only to MPG.
 */
public enum class VideoFileTypeEnum(public val id: Int, private val displayName: String) : FileTypeEnum {

  @a77("mpeg")
  MPEG(0, "mpeg"),

  @a77("mpg")
  MPG(1, "mpg"),

  @a77("mov")
  MOV(2, "mov"),

  @a77("mp4")
  MP4(3, "mp4"),

  @a77("avi")
  AVI(4, "avi");

  override fun getName(): String {
    return displayName
  }

  public companion object {

    /**
     * A null id returns null, since no entry has a null id.
     */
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
