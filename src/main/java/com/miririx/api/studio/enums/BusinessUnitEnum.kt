/*
 * Names four business units whose JSON name and display name are the same text, so JSON values and
 * fromName accept identical strings.
 */
package com.miririx.api.studio.enums

import com.google.gson.annotations.SerializedName
import com.miririx.common.interfaces.NamedEnum

public enum class BusinessUnitEnum(private val displayName: String) : NamedEnum {

	@SerializedName("image")
	IMAGE("image"),

	@SerializedName("video")
	VIDEO("video"),

	@SerializedName("music")
	MUSIC("music"),

	@SerializedName("editorial")
	EDITORIAL("editorial");

	override fun getName(): String {
		return displayName
	}

	companion object {
		@JvmStatic
		public fun fromName(name: String?): BusinessUnitEnum? {
			// Returns null for null or unmatched text.
			return values().find { it.getName() == name }
		}

	}
}
