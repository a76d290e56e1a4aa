/*
 * Defines the colour choices for a filter, each pairing an id, a lowercase name exposed through
 * NamedEnum and a colour parsed when the enum class loads; companion methods list the choices in
 * declaration order and map a name back to its constant.
 */
package com.miririx.ui.enums

import android.graphics.Color
import com.miririx.common.interfaces.NamedEnum

/**
 * hexColor is the packed ARGB int from Color.parseColor, not a string, so "#000000" becomes opaque
 * black with alpha FF.
 */
enum class FilterColorEnum(val id: Int, private val displayName: String, val hexColor: Int) : NamedEnum {
  BW(0, "bw", Color.parseColor("#000000")),
  RED(1, "red", Color.parseColor("#E82424")),
  ORANGE(2, "orange", Color.parseColor("#F48600")),
  AMBER(3, "amber", Color.parseColor("#ECA71B")),
  YELLOW(4, "yellow", Color.parseColor("#F1F128")),
  LIME(5, "lime", Color.parseColor("#AAE415")),
  GREEN(6, "green", Color.parseColor("#06D506")),
  TEAL(7, "teal", Color.parseColor("#0ACA9B")),
  TURQUOISE(8, "turquoise", Color.parseColor("#17E0E0")),
  AQUA(9, "aqua", Color.parseColor("#0EBBF5")),
  AZURE(10, "azure", Color.parseColor("#1E56F8")),
  BLUE(11, "blue", Color.parseColor("#1400FF")),
  PURPLE(12, "purple", Color.parseColor("#7F01FF")),
  ORCHID(13, "orchid", Color.parseColor("#BF00FF")),
  MAGENTA(14, "magenta", Color.parseColor("#EA04B0"));

  override fun getName(): String = this.displayName

  companion object {
    @JvmStatic
    fun displayValues(): Array<FilterColorEnum> {
      return FilterColorEnum.entries.toTypedArray()
    }

    @JvmStatic
    fun fromName(name: String): FilterColorEnum? {
      // Exact, case-sensitive match only: "red" gives RED, "Red" gives null.
      for (filterColorEnum in FilterColorEnum.entries) {
        if (filterColorEnum.getName() == name) {
          return filterColorEnum
        }
      }
      return null
    }
  }
}
