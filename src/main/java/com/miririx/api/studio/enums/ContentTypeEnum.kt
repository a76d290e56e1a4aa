/*
 * Names content kinds in camelCase. The JSON name and the display name are equal for every
 * constant, so Gson and fromName read the same strings.
 */
package com.miririx.api.studio.enums

import com.google.gson.annotations.SerializedName
import com.miririx.common.interfaces.NamedEnum

public enum class ContentTypeEnum(private val displayName: String) : NamedEnum {

	@SerializedName("carousel")
	CAROUSEL("carousel"),

	@SerializedName("fetchComponentsContainer")
	FETCH_COMPONENTS_CONTAINER("fetchComponentsContainer"),

	@SerializedName("featuredCollection")
	FEATURED_COLLECTION("featuredCollection"),

	@SerializedName("featuredCollectionCard")
	FEATURED_COLLECTION_CARD("featuredCollectionCard"),

	@SerializedName("imageLinks")
	IMAGE_LINKS("imageLinks");

	override fun getName(): String {
		return displayName
	}

	companion object {
		@JvmStatic
		public fun fromName(name: String): ContentTypeEnum? {
			// Matching is case-sensitive, so "imageLinks" resolves but "imagelinks" or
			// "image_links" gives null.
			return values().find { it.getName() == name }
		}

	}
}
