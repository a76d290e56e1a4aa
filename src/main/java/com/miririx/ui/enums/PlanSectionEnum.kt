/*
 * Lists the sections of a plan by name. getName gives the lowercase string and fromName resolves
 * it back.
 */
package com.miririx.ui.enums

import com.miririx.common.interfaces.NamedEnum

enum class PlanSectionEnum(
    private val displayName: String
) : NamedEnum {
    FLEX(
        displayName = "flex",

    ),
    IMAGE(
        displayName = "image"
    ),
    FOOTAGE(
        displayName = "footage",
    ),
    MUSIC(
        displayName = "music",
    ),
    EDITORIAL(
        displayName = "editorial"
    ),
    ;

    override fun getName(): String {
        return this.displayName
    }

    companion object {
        @JvmStatic
        fun fromName(value: String?): PlanSectionEnum? {
            // Only an exact match counts: "music" gives MUSIC, while "Music", null or an unlisted
            // name gives null.
            for (e in PlanSectionEnum.entries) {
                if (e.getName() == value) {
                    return e
                }
            }
            return null
        }
    }
}
