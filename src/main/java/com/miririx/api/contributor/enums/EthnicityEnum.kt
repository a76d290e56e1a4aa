package com.miririx.api.contributor.enums

import com.google.gson.annotations.SerializedName
import com.miririx.common.interfaces.NamedEnum

/**
 * Ethnicity labels that Gson maps from snake_case JSON names. Each carries an id from 0 to 14 in
 * declaration order and a display name equal to its JSON name.
 */
enum class EthnicityEnum constructor(
    val id: Int,
    private val displayName: String
) : NamedEnum {
    @SerializedName("african") AFRICAN(0, "african"),
    @SerializedName("african_american") AFRICAN_AMERICAN(1, "african_american"),
    @SerializedName("black") BLACK(2, "black"),
    @SerializedName("brazilian") BRAZILIAN(3, "brazilian"),
    @SerializedName("chinese") CHINESE(4, "chinese"),
    @SerializedName("caucasian") CAUCASIAN(5, "caucasian"),
    @SerializedName("east_asian") EAST_ASIAN(6, "east_asian"),
    @SerializedName("hispanic") HISPANIC(7, "hispanic"),
    @SerializedName("japanese") JAPANESE(8, "japanese"),
    @SerializedName("middle_eastern") MIDDLE_EASTERN(9, "middle_eastern"),
    @SerializedName("native_american") NATIVE_AMERICAN(10, "native_american"),
    @SerializedName("pacific_islander") PACIFIC_ISLANDER(11, "pacific_islander"),
    @SerializedName("south_asian") SOUTH_ASIAN(12, "south_asian"),
    @SerializedName("southeast_asian") SOUTHEAST_ASIAN(13, "southeast_asian"),
    @SerializedName("other") OTHER(14, "other");

    override fun getName(): String {
        return displayName
    }

    /**
     * Matches getName, so string templates and logs show the JSON form rather than the constant
     * name: EAST_ASIAN prints east_asian.
     */
    override fun toString(): String {
        return displayName
    }
}
