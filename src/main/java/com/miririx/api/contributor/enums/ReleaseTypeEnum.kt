/*
 * Release kinds, model with id 0 and property with id 1, that Gson reads from those lowercase JSON
 * names and that getName returns.
 */
package com.miririx.api.contributor.enums

import com.google.gson.annotations.SerializedName
import com.miririx.common.interfaces.NamedEnum

enum class ReleaseTypeEnum constructor(
    val id: Int,
    private val displayName: String
) : NamedEnum {
    @SerializedName("model") MODEL(0, "model"),
    @SerializedName("property") PROPERTY(1, "property");

    override fun getName(): String {
        return displayName
    }
}
