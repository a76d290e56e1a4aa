package com.miririx.api.studio.enums

import app.core.ApiName
import com.miririx.common.interfaces.NamedEnum

/**
 * There is no fromName here. IMAGE and PHOTO are separate values with distinct names.
 */
public enum class CoverTypeEnum(private val displayName: String) : NamedEnum {

	@ApiName("image")
	IMAGE("image"),

	@ApiName("photo")
	PHOTO("photo"),

	@ApiName("video")
	VIDEO("video"),

	@ApiName("audio")
	AUDIO("audio"),

	@ApiName("music")
	MUSIC("music");

	override fun getName(): String {
		return displayName
	}
}
