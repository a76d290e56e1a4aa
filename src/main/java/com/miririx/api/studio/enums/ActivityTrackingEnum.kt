/*
 * Maps two activity-tracking keys to constants. Gson reads and writes the @SerializedName value,
 * and fromName turns the same text back into a constant.
 */
package com.miririx.api.studio.enums

import com.google.gson.annotations.SerializedName
import com.miririx.common.interfaces.NamedEnum

public enum class ActivityTrackingEnum(private var displayName: String) : NamedEnum {

	@SerializedName("debit_upfront_credits")
	DEBIT_UPFRONT_CREDITS("debit_upfront_credits"),

	@SerializedName("portfolio_credit_rules")
	PORTFOLIO_CREDIT_RULES("portfolio_credit_rules");

	override fun getName(): String {
		return displayName
	}

	companion object {
		@JvmStatic
		public fun fromName(name: String?): ActivityTrackingEnum? {
			// Exact, case-sensitive match, so null or unknown text yields null.
			return values().find { it.getName() == name }
		}

	}
}
