/*
 * Names the two sources of recently seen media, recent views and recent licenses, using camelCase
 * strings.
 */
package com.miririx.ui.enums

import com.miririx.common.interfaces.NamedEnum

enum class RecentMediaSourceTypeEnum(private val displayName: String) : NamedEnum {
    RECENT_VIEWS(
        displayName = "recentViews"
    ),
    RECENT_LICENSES(
        displayName = "recentLicenses"
    );

    override fun getName(): String {
        return this.displayName
    }

    companion object {
        @JvmStatic
        fun fromName(value: String?): RecentMediaSourceTypeEnum? {
            // Matching is case-sensitive, so "recentviews" or "recent_views" returns null.
            for (e in RecentMediaSourceTypeEnum.values()) {
                if (e.getName() == value) {
                    return e
                }
            }
            return null
        }
    }
}
