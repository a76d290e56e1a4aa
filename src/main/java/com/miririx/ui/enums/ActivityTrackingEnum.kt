/*
 * Tracked activity types, each matched to a lowercase string name.
 */
package com.miririx.ui.enums

import com.miririx.common.interfaces.NamedEnum

enum class ActivityTrackingEnum(private var displayName: String) : NamedEnum {
    DEBIT_UPFRONT_CREDITS("debit_upfront_credits"),
    PORTFOLIO_CREDIT_RULES("portfolio_credit_rules");

    override fun getName(): String {
        return this.displayName
    }

    companion object {

        @JvmStatic
        fun fromName(name: String?): ActivityTrackingEnum? {
            return ActivityTrackingEnum.values()
                .find { it.getName() == name }
        }
    }
}
