/*
 * Lists the frame-rate filter values, each with a name that is also its Gson wire value, except
 * for the last constant. fromName does a linear exact-match lookup against getName() and returns
 * null when nothing matches.
 */
package com.miririx.api.studio.enums

import com.google.gson.annotations.SerializedName
import com.miririx.common.interfaces.NamedEnum

enum class FilterFpsEnum(private val displayName: String) : NamedEnum {
    @SerializedName("23.98")
    FPS_23_98("23.98"),

    /** 24 FPS */
    @SerializedName("24")
    FPS_24("24"),

    /** 25 FPS */
    @SerializedName("25")
    FPS_25("25"),

    /** 29.97 FPS */
    @SerializedName("29.97")
    FPS_29_97("29.97"),

    /** 30 FPS */
    @SerializedName("30")
    FPS_30("30"),

    /** 50 FPS */
    @SerializedName("50")
    FPS_50("50"),

    /** 59.94 FPS */
    @SerializedName("59.94")
    FPS_59_94("59.94"),

    /** 60 FPS */
    @SerializedName("60")
    FPS_60("60"),

    /** Remaining frame rates, expressed as a query term */
    @SerializedName("other")
    FPS_OTHER("(47.95 OR 47.96 OR 48)");

    override fun getName(): String = displayName

    companion object {
        /**
         * Matches getName(), not the serialized name, so fromName("other") returns null and only
         * the full string "(47.95 OR 47.96 OR 48)" yields FPS_OTHER.
         */
        @JvmStatic
        fun fromName(name: String): FilterFpsEnum? {
            return entries.firstOrNull { it.getName() == name }
        }
    }
}
