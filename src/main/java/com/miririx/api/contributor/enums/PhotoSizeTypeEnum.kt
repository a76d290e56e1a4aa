/*
 * Photo size labels that fromName finds by display name.
 */
package com.miririx.api.contributor.enums

import com.miririx.common.interfaces.NamedEnum

enum class PhotoSizeTypeEnum(private val displayName: String) : NamedEnum {
    SMALL("Small"), MEDIUM("Med"), HUGE("Huge"), VECTOR("Vector");

    override fun getName(): String {
        return displayName
    }

    companion object {
        @JvmStatic
        fun fromName(name: String): PhotoSizeTypeEnum? {
            // The match is exact and case-sensitive, so Med finds MEDIUM while MEDIUM or med
            // returns null.
            return PhotoSizeTypeEnum.values().find { e -> e.getName() == name }
        }
    }

}
