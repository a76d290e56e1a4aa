/*
 * Lists image file types with ids and names for FileTypeEnum, and sets how Gson writes and reads
 * each constant.
 */
package com.miririx.ui.enums

import com.miririx.ui.interfaces.FileTypeEnum
import com.google.gson.annotations.SerializedName

enum class ImageFileTypeEnum(val id: Int, private val displayName: String) : FileTypeEnum {
  @SerializedName("jpg") JPEG(0, "jpg"),
  @SerializedName("tiff") TIFF(1, "tiff"),
  @SerializedName("eps") EPS(2, "eps");

  override fun getName(): String = this.displayName

  companion object {
    @JvmStatic
    fun fromId(id: Int): ImageFileTypeEnum? {
      for (imageFileTypeEnum in ImageFileTypeEnum.values()) {
        if (imageFileTypeEnum.id == id) {
          return imageFileTypeEnum
        }
      }
      return null
    }

    @JvmStatic
    fun fromName(name: String?): ImageFileTypeEnum? {
      for (imageFileTypeEnum in ImageFileTypeEnum.values()) {
        if (imageFileTypeEnum.getName() == name) {
          return imageFileTypeEnum
        }
      }
      return null
    }
  }
}
