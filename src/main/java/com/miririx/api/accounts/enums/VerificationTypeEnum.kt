/*
 * Defines the single verification type, EMAIL, which Gson serializes as "email" and whose getName
 * also returns "email".
 */
package com.miririx.api.accounts.enums

import com.google.gson.annotations.SerializedName
import com.miririx.common.interfaces.NamedEnum

enum class VerificationTypeEnum constructor(private val displayName: String) : NamedEnum {
    @SerializedName("email")
    EMAIL("email");

    override fun getName(): String = displayName
}
