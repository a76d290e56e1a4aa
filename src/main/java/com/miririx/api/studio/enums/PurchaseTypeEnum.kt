/*
 * Classifies purchases and keeps a numeric id beside each name, so a type can be recovered from
 * either a stored number or a string.
 */
package com.miririx.api.studio.enums

import com.google.gson.annotations.SerializedName
import com.miririx.common.interfaces.NamedEnum

/**
 * This enum contains all possible purchase type values.
 */
enum class PurchaseTypeEnum(val id: Int, private val displayName: String) : NamedEnum {
    @SerializedName(value = "conversion")
    CONVERSION(0, "conversion"),

    @SerializedName(value = "renewal")
    RENEWAL(1, "renewal"),

    @SerializedName(value = "reconversion")
    RECONVERSION(2, "reconversion"),

    @SerializedName(value = "extension")
    EXTENSION(3, "extension");

    override fun getName(): String = displayName

    companion object {
        /**
         * The ids run from 0 to 3 in declaration order: fromId(1) gives RENEWAL and fromId(4)
         * gives null.
         */
        @JvmStatic
        fun fromId(id: Int): PurchaseTypeEnum? = entries.find { it.id == id }

        /**
         * Null input finds no match and yields null.
         */
        @JvmStatic
        fun fromName(name: String?): PurchaseTypeEnum? = entries.find { it.getName() == name }
    }
}
