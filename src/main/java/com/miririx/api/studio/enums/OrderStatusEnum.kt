/*
 * Gives each order status both a numeric id and a name, and resolves a status from either one.
 */
package com.miririx.api.studio.enums

import com.google.gson.annotations.SerializedName
import com.miririx.common.interfaces.NamedEnum

/**
 * This enum contains all possible order status values.
 */
enum class OrderStatusEnum(val id: Int, private val displayName: String) : NamedEnum {
    @SerializedName(value = "success")
    SUCCESS(0, "success"),

    @SerializedName(value = "pending")
    PENDING(1, "pending"),

    @SerializedName(value = "failed")
    FAILED(2, "failed");

    override fun getName(): String = displayName

    companion object {
        /**
         * Matches the id exactly: fromId(2) gives FAILED, while fromId(3) or any negative id gives
         * null.
         */
        @JvmStatic
        fun fromId(id: Int): OrderStatusEnum? = entries.find { it.id == id }

        @JvmStatic
        fun fromName(name: String?): OrderStatusEnum? = entries.find { it.getName() == name }
    }
}
