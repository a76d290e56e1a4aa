/*
 * Lists the content namespaces. For each constant, the JSON name, the getName string and the
 * fromName key are the same lowercase word, so the three stay in step.
 */
package com.miririx.api.studio.enums

import com.google.gson.annotations.SerializedName
import com.miririx.common.interfaces.NamedEnum

/**
 * This enum contains all possible namespace values.
 *
 */
enum class NamespaceEnum(private val displayName: String) : NamedEnum {
    @SerializedName(value = "shutterstock")
    SHUTTERSTOCK("shutterstock"),

    @SerializedName(value = "offset")
    OFFSET("offset"),

    @SerializedName(value = "premiumbeat")
    PREMIUMBEAT("premiumbeat"),

    @SerializedName(value = "bigstock")
    BIGSTOCK("bigstock");

    override fun getName(): String = displayName

    companion object {
        /**
         * Scans the entries in declaration order; an unknown or differently cased name yields
         * null.
         */
        @JvmStatic
        fun fromName(name: String): NamespaceEnum? = entries.find { it.getName() == name }
    }
}
