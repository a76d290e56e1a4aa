/*
 * Lists the media review states. Each state has one lowercase string, used both as its Gson JSON
 * name and as the value getName returns. There is no reverse lookup from a string here.
 */
package com.miririx.api.studio.enums

import com.google.gson.annotations.SerializedName
import com.miririx.common.interfaces.NamedEnum

/**
 * This enum contains all possible media status values.
 */
enum class MediaStatusEnum(private val displayName: String) : NamedEnum {
    @SerializedName(value = "reviewed")
    REVIEWED("reviewed"),

    @SerializedName(value = "approved")
    APPROVED("approved"),

    @SerializedName(value = "rejected")
    REJECTED("rejected"),

    @SerializedName(value = "pending")
    PENDING("pending");

    override fun getName(): String = displayName
}
