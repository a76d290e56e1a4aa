/*
 * Names image-content kinds by a string key; only reverse image search is defined, and fromName
 * maps the key back.
 */
package com.miririx.ui.enums

import com.miririx.common.interfaces.NamedEnum

enum class ImageContentsTypeEnum(val displayName: String) : NamedEnum {
  REVERSE_IMAGE_SEARCH("reverse_image_search");

  override fun getName(): String = this.displayName

  companion object {
    @JvmStatic
    fun fromName(name: String?): ImageContentsTypeEnum? {
      for (imageContentsTypeEnum in ImageContentsTypeEnum.values()) {
        if (imageContentsTypeEnum.getName() == name) {
          return imageContentsTypeEnum
        }
      }
      return null
    }
  }
}
