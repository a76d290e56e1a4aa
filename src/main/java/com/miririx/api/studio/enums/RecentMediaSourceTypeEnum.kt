/*
 * Names where recent media items come from, using camelCase strings for both JSON and lookup.
 */
package com.miririx.api.studio.enums

import com.google.gson.annotations.SerializedName
import com.miririx.common.interfaces.NamedEnum

/**
 * This enum contains all possible recent media items source types.
 *
 */
enum class RecentMediaSourceTypeEnum(private val displayName: String) : NamedEnum {
    @SerializedName("recentViews")
    RECENT_VIEWS("recentViews"),

    @SerializedName("recentLicenses")
    RECENT_LICENSES("recentLicenses");

    override fun getName(): String = displayName

    companion object {
        /**
         * Case matters: fromName("recentViews") finds RECENT_VIEWS, but "recentviews" gives null.
         */
        @JvmStatic
        fun fromName(name: String?): RecentMediaSourceTypeEnum? = entries.find { it.getName() == name }
    }
}
