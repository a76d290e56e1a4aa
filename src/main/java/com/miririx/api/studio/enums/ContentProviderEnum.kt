/*
 * Holds one content provider key, which is both its JSON name and display name. fromName returns
 * the constant for that exact string, else null.
 */
package com.miririx.api.studio.enums

import com.google.gson.annotations.SerializedName
import com.miririx.common.interfaces.NamedEnum

public enum class ContentProviderEnum(private val displayName: String) : NamedEnum {

	@SerializedName("shutterstock-media")
	SHUTTERSTOCK_MEDIA("shutterstock-media");

	override fun getName(): String {
		return displayName
	}

	companion object {
		@JvmStatic
		public fun fromName(name: String?): ContentProviderEnum? {
			return values().find { it.getName() == name }
		}

	}
}
