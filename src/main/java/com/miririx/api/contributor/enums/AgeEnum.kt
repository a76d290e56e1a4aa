/*
 * Age brackets that Gson reads from their JSON names, each carrying an id from 0 to 8 in
 * declaration order.
 */
package com.miririx.api.contributor.enums

import com.google.gson.annotations.SerializedName
import com.miririx.common.interfaces.NamedEnum

enum class AgeEnum private constructor(
    val id: Int,
    private val displayName: String
) : NamedEnum {
    @SerializedName("infants") INFANTS(0, "infants"),
    @SerializedName("children") CHILDREN(1, "children"),
    @SerializedName("teenagers") TEENAGERS(2, "teenagers"),
    @SerializedName("20s") TWENTIES(3, "20s"),
    @SerializedName("30s") THIRTIES(4, "30s"),
    @SerializedName("40s") FORTIES(5, "40s"),
    @SerializedName("50s") FIFTIES(6, "50s"),
    @SerializedName("60s") SIXTIES(7, "60s"),
    @SerializedName("older") OLDER(8, "older");

    /**
     * Returns the same text as the JSON name, so TWENTIES gives 20s.
     */
    override fun getName(): String {
        return displayName
    }
}
