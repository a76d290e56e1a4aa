/*
 * Lists media review states. Gson maps them to and from "approved", "rejected" and "pending", the
 * same strings that getName returns. There is no string lookup here, so parsing goes through Gson.
 */
package com.miririx.ui.enums

import com.google.gson.annotations.SerializedName
import com.miririx.common.interfaces.NamedEnum

enum class MediaStatusEnum(private val displayName: String): NamedEnum {
    @SerializedName(value = "approved")
    APPROVED(
        displayName = "approved"
    ),
    @SerializedName(value = "rejected")
    REJECTED(
        displayName = "rejected"
    ),
    @SerializedName(value = "pending")
    PENDING(
        displayName = "pending"
    );

    override fun getName(): String {
        return displayName
    }
}
