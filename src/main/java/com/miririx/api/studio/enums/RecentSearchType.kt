/*
 * Holds the single recent search type. Its constant is named RECENT_VIEWS but carries the
 * hyphenated string "recent-search" for JSON and lookup.
 */
package com.miririx.api.studio.enums

import com.google.gson.annotations.SerializedName
import com.miririx.common.interfaces.NamedEnum

/**
 * This enum contains all possible recent search type values.
 *
 */
enum class RecentSearchType(private val displayName: String) : NamedEnum {
    @SerializedName("recent-search")
    RECENT_VIEWS("recent-search");

    override fun getName(): String = displayName

    companion object {
        /**
         * Only "recent-search" resolves; anything else gives null.
         */
        @JvmStatic
        fun fromName(name: String?): RecentSearchType? = entries.find { it.getName() == name }
    }
}
