/*
 * Separates products sold as credits from those limited by time, and converts between each
 * constant and its snake_case name.
 */
package com.miririx.ui.enums

import com.miririx.common.interfaces.NamedEnum

enum class ProductBaseTypeEnum(private var displayName: String): NamedEnum {
    CREDIT_BASED(
        displayName = "credit_based"
    ),
    TIME_BASED(
        displayName ="time_based"
    );
    override fun getName(): String {
        return displayName
    }

    companion object {
        @JvmStatic
        fun fromName(value: String?): ProductBaseTypeEnum? {
            // For example, "time_based" returns TIME_BASED, while null or "timebased" returns
            // null.
            for (e in ProductBaseTypeEnum.values()) {
                if (e.getName() == value) {
                    return e
                }
            }
            return null
        }
    }
}
