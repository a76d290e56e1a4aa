package com.miririx.api.studio.enums

import app.core.ApiName
import com.miririx.common.interfaces.NamedEnum

public enum class BusinessUnitEnum(private val displayName: String) : NamedEnum {

	@ApiName("image")
	IMAGE("image"),

	@ApiName("video")
	VIDEO("video"),

	@ApiName("music")
	MUSIC("music"),

	@ApiName("editorial")
	EDITORIAL("editorial");

	override fun getName(): String {
		return displayName
	}

	companion object {
		/**
		 * Matches the lower-case name exactly, so "Image" or null returns null.
		 */
		@JvmStatic
		public fun fromName(name: String?): BusinessUnitEnum? {
			return values().find { it.getName() == name }
		}

	}
}
