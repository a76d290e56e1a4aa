/*
 * Names the sources for recommended media. Two values share their strings with
 * RecentMediaSourceTypeEnum, and a third adds recent searches.
 */
package com.miririx.api.studio.enums

import com.google.gson.annotations.SerializedName
import com.miririx.common.interfaces.NamedEnum

/**
 * This enum contains all possible recommended media items source types.
 *
 */
enum class RecommendedMediaSourceTypeEnum(private val displayName: String) : NamedEnum {
    @SerializedName("recentSearches")
    RECENT_SEARCHES("recentSearches"),

    @SerializedName("recentViews")
    RECENT_VIEWS("recentViews"),

    @SerializedName("recentLicenses")
    RECENT_LICENSES("recentLicenses");

    override fun getName(): String = displayName

    companion object {
        /**
         * Resolves by exact camelCase string, so fromName("recentSearches") gives RECENT_SEARCHES
         * and null input gives null.
         */
        @JvmStatic
        fun fromName(name: String?): RecommendedMediaSourceTypeEnum? = entries.find { it.getName() == name }
    }
}
