/*
 * Marks content as published or draft, with one lowercase string shared by JSON and getName.
 */
package com.miririx.api.studio.enums

import com.google.gson.annotations.SerializedName
import com.miririx.common.interfaces.NamedEnum

/**
 * This enum contains all possible publish status values.
 *
 */
enum class PublishStatusEnum(private val displayName: String) : NamedEnum {
    @SerializedName(value = "published")
    PUBLISHED("published"),

    @SerializedName(value = "draft")
    DRAFT("draft");

    override fun getName(): String = displayName

    companion object {
        /**
         * Returns null for unknown input, and Java callers must not pass null to this non-null
         * parameter.
         */
        @JvmStatic
        fun fromName(name: String): PublishStatusEnum? = entries.find { it.getName() == name }
    }
}
