/*
 * Tags products as credit based or time based.
 */
package com.miririx.api.studio.enums

import com.google.gson.annotations.SerializedName
import com.miririx.common.interfaces.NamedEnum

/**
 * This enum contains all possible product base type values.
 *
 */
enum class ProductBaseTypeEnum(private var displayName: String) : NamedEnum {
    /**
     * Gson reads and writes "credit-based" with a hyphen, while getName and fromName use
     * "credit_based". The two spellings are not interchangeable.
     */
    @SerializedName(value = "credit-based")
    CREDIT_BASED("credit_based"),

    @SerializedName(value = "time-based")
    TIME_BASED("time_based");

    override fun getName(): String = displayName

    companion object {
        @JvmStatic
        fun fromName(name: String?): ProductBaseTypeEnum? = entries.find { it.getName() == name }
    }
}
