package com.miririx.api.studio.enums

import com.miririx.common.interfaces.NamedEnum
import app.core.a77

/**
 * Each sortable field comes in a pair; the "-" prefix selects the _DESC entry, so "-title" maps to
 * TITLE_DESC.
 */
public enum class SortEnum(private val displayName: String) : NamedEnum {

  @a77("addedTime")
  ADDED_TIME("addedTime"),

  @a77("-addedTime")
  ADDED_TIME_DESC("-addedTime"),

  @a77("lastModified")
  LAST_MODIFIED("lastModified"),

  @a77("-lastModified")
  LAST_MODIFIED_DESC("-lastModified"),

  @a77("title")
  TITLE("title"),

  @a77("-title")
  TITLE_DESC("-title"),

  @a77("totalItemCount")
  TOTAL_ITEM_COUNT("totalItemCount"),

  @a77("-totalItemCount")
  TOTAL_ITEM_COUNT_DESC("-totalItemCount");

  override fun getName(): String {
    return displayName
  }

  public companion object {

    /**
     * Name is non-null here; unknown values still return null.
     */
    @JvmStatic
    public fun fromName(name: String): SortEnum? {
      return entries.firstOrNull { enumItem -> enumItem.getName() == name }
    }
  }
}
