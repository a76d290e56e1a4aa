/*
 * Names the payment services, and each JSON name matches getName. Unlike its siblings, this enum
 * has no lookup from a string.
 */
package com.miririx.api.studio.enums

import com.google.gson.annotations.SerializedName
import com.miririx.common.interfaces.NamedEnum

/**
 * This enum contains the payment service values.
 *
 */
enum class PaymentServiceEnum(private val displayName: String) : NamedEnum {
    @SerializedName(value = "apple")
    APPLE_STORE("apple"),

    @SerializedName(value = "google_play")
    GOOGLE_PLAY("google_play");

    override fun getName(): String = displayName
}
