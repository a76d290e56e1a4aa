/*
 * Pairs each recommended-media source with a name string and resolves that string back to a
 * constant.
 */
package com.miririx.ui.enums

import com.miririx.common.interfaces.NamedEnum

/***
 * Sources to search for recommended media.
 */
enum class RecommendedMediaSourceTypeEnum(private val displayName: String) : NamedEnum {
    RECENT_SEARCHES("recentSearches"),
    RECENT_VIEWS("recentViews"),
    RECENT_LICENSES("recentLicenses");

    override fun getName(): String {
        return displayName
    }

    companion object {
        @JvmStatic fun fromName(name: String?) = findByName(name)

        fun findByName(name: String?): RecommendedMediaSourceTypeEnum? {
            // The match is exact and case-sensitive, so "RecentViews" or null returns null.
            for (ids in values()) if (ids.getName() == name) return ids
            return null
        }
    }
}
