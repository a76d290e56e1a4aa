package com.miririx.api.contributor.enums

import com.google.gson.annotations.SerializedName
import com.miririx.common.interfaces.NamedEnum

/**
 * Gender values decoded by Gson from lowercase JSON names, with ids 0 and 1 and getName returning
 * that same JSON text.
 */
enum class GenderEnum constructor(
    val id: Int,
    private val displayName: String
) : NamedEnum {
    @SerializedName("male") MALE(0, "male"),
    @SerializedName("female") FEMALE(1, "female");

    override fun getName(): String {
        return displayName
    }
}
