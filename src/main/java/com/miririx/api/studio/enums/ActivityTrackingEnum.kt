package com.miririx.api.studio.enums

import app.core.ApiName
import com.miririx.common.interfaces.NamedEnum

/**
 * fromName compares against displayName exactly and case-sensitively. A null or unknown name
 * returns null.
 */
public enum class ActivityTrackingEnum(private var displayName: String) : NamedEnum {

	@ApiName("debit_upfront_credits")
	DEBIT_UPFRONT_CREDITS("debit_upfront_credits"),

	@ApiName("portfolio_credit_rules")
	PORTFOLIO_CREDIT_RULES("portfolio_credit_rules");

	override fun getName(): String {
		return displayName
	}

	companion object {
		@JvmStatic
		public fun fromName(name: String?): ActivityTrackingEnum? {
			return values().find { it.getName() == name }
		}

	}
}
