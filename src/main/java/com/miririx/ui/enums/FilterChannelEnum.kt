/*
 * Channel filter values, each matched to its string name.
 */
package com.miririx.ui.enums

import com.miririx.common.interfaces.NamedEnum

enum class FilterChannelEnum(private val displayName: String) : NamedEnum {
    /**
     * The exclusion name wraps the channel in parentheses with a leading minus, and fromName needs
     * exactly that text.
     */
    FOOTAGE_SELECT("footage_select"), EXCLUDE_FOOTAGE_SELECT("(-footage_select)");

    override fun getName(): String {
        return this.displayName
    }

    companion object {

        @JvmStatic
        fun fromName(name: String?): FilterChannelEnum? {
            return FilterChannelEnum.entries
                .find { it.getName() == name }
        }
    }
}
