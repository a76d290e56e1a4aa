/*
 * Content providers keyed by their string name.
 */
package com.miririx.ui.enums

import com.miririx.common.interfaces.NamedEnum

enum class ContentProviderEnum(private val displayName: String) : NamedEnum {
    SHUTTERSTOCK_MEDIA("shutterstock-media");

    override fun getName(): String {
        return this.displayName
    }

    companion object {

        @JvmStatic
        fun fromName(name: String?): ContentProviderEnum? {
            return entries
                .find { it.getName() == name }
        }
    }
}
