/*
 * Names five cover media kinds whose JSON and display names match. It offers getName but no lookup
 * from text.
 */
package com.miririx.api.studio.enums

import com.google.gson.annotations.SerializedName
import com.miririx.common.interfaces.NamedEnum

public enum class CoverTypeEnum(private val displayName: String) : NamedEnum {

	@SerializedName("image")
	IMAGE("image"),

	@SerializedName("photo")
	PHOTO("photo"),

	@SerializedName("video")
	VIDEO("video"),

	@SerializedName("audio")
	AUDIO("audio"),

	@SerializedName("music")
	MUSIC("music");

	override fun getName(): String {
		return displayName
	}
}
