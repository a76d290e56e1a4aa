/*
 * Gives the release info values their underscore strings. Gson and getName use the same strings,
 * so fromName reverses what JSON holds.
 */
package com.miririx.api.studio.enums

import com.google.gson.annotations.SerializedName
import com.miririx.common.interfaces.NamedEnum

/**
 * This enum contains all possible model release info values.
 */
enum class ModelReleaseInfoEnum(private val displayName: String) : NamedEnum {
    @SerializedName(value = "model_released")
    MODEL_RELEASED("model_released"),

    @SerializedName(value = "editorial")
    EDITORIAL("editorial");

    override fun getName(): String = displayName

    companion object {
        /**
         * A Java caller that passes null fails Kotlin's non-null parameter check instead of
         * getting null back.
         */
        @JvmStatic
        fun fromName(name: String): ModelReleaseInfoEnum? = entries.find { it.getName() == name }
    }
}
