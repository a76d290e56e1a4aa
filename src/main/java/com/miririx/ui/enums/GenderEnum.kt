/*
 * Maps the two genders to ids and lowercase names and back again.
 */
package com.miririx.ui.enums

import com.miririx.common.interfaces.NamedEnum

enum class GenderEnum(val id: Int, private val displayName: String) : NamedEnum {
  MALE(0, "male"),
  FEMALE(1, "female");

  override fun getName(): String = this.displayName

  companion object {
    @JvmStatic
    fun fromId(id: Int): GenderEnum? {
      for (genderEnum in GenderEnum.values()) {
        if (genderEnum.id == id) {
          return genderEnum
        }
      }
      return null
    }

    @JvmStatic
    fun fromName(name: String?): GenderEnum? {
      for (genderEnum in GenderEnum.values()) {
        if (genderEnum.getName() == name) {
          return genderEnum
        }
      }
      return null
    }
  }
}
