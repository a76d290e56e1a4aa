/*
 * Lists sort keys where a leading "-" picks the descending form of the same field, so each of the
 * four fields appears twice. Gson and getName share each string, and fromName maps it back.
 */
package com.miririx.api.studio.enums

import com.miririx.common.interfaces.NamedEnum
import com.google.gson.annotations.SerializedName

public enum class SortEnum(private val displayName: String) : NamedEnum {

  @SerializedName("addedTime")
  ADDED_TIME("addedTime"),

  @SerializedName("-addedTime")
  ADDED_TIME_DESC("-addedTime"),

  @SerializedName("lastModified")
  LAST_MODIFIED("lastModified"),

  @SerializedName("-lastModified")
  LAST_MODIFIED_DESC("-lastModified"),

  @SerializedName("title")
  TITLE("title"),

  @SerializedName("-title")
  TITLE_DESC("-title"),

  @SerializedName("totalItemCount")
  TOTAL_ITEM_COUNT("totalItemCount"),

  @SerializedName("-totalItemCount")
  TOTAL_ITEM_COUNT_DESC("-totalItemCount");

  override fun getName(): String {
    return displayName
  }

  public companion object {

    @JvmStatic
    public fun fromName(name: String): SortEnum? {
      return entries.firstOrNull { enumItem -> enumItem.getName() == name }
    }
  }
}
