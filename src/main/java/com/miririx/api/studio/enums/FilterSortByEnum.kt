/*
 * Sort orders for filtered searches. Each name equals its Gson serialized value, and fromName
 * resolves a name back to its constant or returns null.
 */
package com.miririx.api.studio.enums

import com.google.gson.annotations.SerializedName
import com.miririx.common.interfaces.NamedEnum

enum class FilterSortByEnum(private val displayName: String) : NamedEnum {
    @SerializedName("popular")
    POPULAR("popular"),

    @SerializedName("newest")
    NEWEST("newest"),

    /**
     * The wire value is "relevance", not the identifier RELEVANT, so fromName("relevance") is the
     * call that yields this constant.
     */
    @SerializedName("relevance")
    RELEVANT("relevance"),

    @SerializedName("random")
    RANDOM("random");

    override fun getName(): String = displayName

    companion object {
        @JvmStatic
        fun fromName(name: String): FilterSortByEnum? {
            return entries.firstOrNull { it.getName() == name }
        }
    }
}
