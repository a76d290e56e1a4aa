/*
 * Enumerates the color filter options. Each option carries a numeric id, running 0 to 14 in
 * declaration order, and a lowercase name that matches its Gson @SerializedName, so JSON values
 * and getName() agree. fromName scans entries in declaration order and returns the first exact
 * match, or null when none matches; nothing here looks a color up by id.
 */
package com.miririx.api.studio.enums

import com.google.gson.annotations.SerializedName
import com.miririx.common.interfaces.NamedEnum

enum class FilterColorEnum(val id: Int, private val displayName: String) : NamedEnum {
    @SerializedName("bw")
    BW(0, "bw"),

    @SerializedName("red")
    RED(1, "red"),

    @SerializedName("orange")
    ORANGE(2, "orange"),

    @SerializedName("amber")
    AMBER(3, "amber"),

    @SerializedName("yellow")
    YELLOW(4, "yellow"),

    @SerializedName("lime")
    LIME(5, "lime"),

    @SerializedName("green")
    GREEN(6, "green"),

    @SerializedName("teal")
    TEAL(7, "teal"),

    @SerializedName("turquoise")
    TURQUOISE(8, "turquoise"),

    @SerializedName("aqua")
    AQUA(9, "aqua"),

    @SerializedName("azure")
    AZURE(10, "azure"),

    @SerializedName("blue")
    BLUE(11, "blue"),

    @SerializedName("purple")
    PURPLE(12, "purple"),

    @SerializedName("orchid")
    ORCHID(13, "orchid"),

    @SerializedName("magenta")
    MAGENTA(14, "magenta");

    override fun getName(): String = displayName

    companion object {
        /**
         * The match is case-sensitive: fromName("red") returns RED, while fromName("Red") returns
         * null.
         */
        @JvmStatic
        fun fromName(name: String): FilterColorEnum? {
            return entries.firstOrNull { it.getName() == name }
        }
    }
}
