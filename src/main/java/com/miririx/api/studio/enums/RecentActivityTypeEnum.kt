/*
 * Lists the kinds of recent user activity, covering views and searches across media types. Each
 * kind is keyed by one snake_case string, used alike for JSON, getName and fromName.
 */
package com.miririx.api.studio.enums

import com.google.gson.annotations.SerializedName
import com.miririx.common.interfaces.NamedEnum

/**
 * This enum contains all possible recent activity type values.
 */
enum class RecentActivityTypeEnum(private val displayName: String) : NamedEnum {
    /**
     * Gson writes each value exactly as its annotation says, and when reading it maps any unlisted
     * string to null.
     */
    @SerializedName(value = "bigstock_activity")
    BIGSTOCK_ACTIVITY("bigstock_activity"),

    @SerializedName(value = "editorial_search")
    EDITORIAL_SEARCH("editorial_search"),

    @SerializedName(value = "editorial_view")
    EDITORIAL_VIEW("editorial_view"),

    @SerializedName(value = "footage_search")
    FOOTAGE_SEARCH("footage_search"),

    @SerializedName(value = "footage_view")
    FOOTAGE_VIEW("footage_view"),

    @SerializedName(value = "image_view")
    IMAGE_VIEW("image_view"),

    @SerializedName(value = "music_search")
    MUSIC_SEARCH("music_search"),

    @SerializedName(value = "music_view")
    MUSIC_VIEW("music_view"),

    @SerializedName(value = "search")
    SEARCH("search");

    override fun getName(): String = displayName

    companion object {
        /**
         * Scans the entries in order with an exact, case-sensitive comparison.
         * fromName("image_view") gives IMAGE_VIEW, while "IMAGE_VIEW" or null gives null.
         */
        @JvmStatic
        fun fromName(name: String?): RecentActivityTypeEnum? = entries.find { it.getName() == name }
    }
}
