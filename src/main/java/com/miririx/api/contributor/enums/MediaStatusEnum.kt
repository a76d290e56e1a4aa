package com.miririx.api.contributor.enums

import com.google.gson.annotations.SerializedName
import com.miririx.common.interfaces.NamedEnum

/**
 * Media status values read by Gson from lowercase JSON names; there is no numeric id, only the
 * name that getName returns.
 */
enum class MediaStatusEnum constructor(private val displayName: String) : NamedEnum {
    @SerializedName("reviewed") REVIEWED("reviewed"),
    @SerializedName("approved") APPROVED("approved"),
    @SerializedName("rejected") REJECTED("rejected"),
    @SerializedName("pending") PENDING("pending");

    override fun getName(): String {
        return displayName
    }
}
