/*
 * Holds a channel filter token and an exclude variant, which is the same token inside parentheses
 * with a leading minus. JSON names and fromName use these exact strings.
 */
package com.miririx.api.studio.enums

import com.google.gson.annotations.SerializedName
import com.miririx.common.interfaces.NamedEnum

public enum class FilterChannelEnum(private val displayName: String) : NamedEnum {

	@SerializedName("footage_select")
	FOOTAGE_SELECT("footage_select"),

	@SerializedName("(-footage_select)")
	EXCLUDE_FOOTAGE_SELECT("(-footage_select)");

	override fun getName(): String {
		return displayName
	}

	companion object {
		@JvmStatic
		public fun fromName(name: String?): FilterChannelEnum? {
			return values().find { it.getName() == name }
		}

	}
}
