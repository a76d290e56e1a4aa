package com.miririx.api.studio.enums

import app.core.ApiName
import com.miririx.common.interfaces.NamedEnum

public enum class ContentTypeEnum(private val displayName: String) : NamedEnum {

	/**
	 * Names are camelCase, unlike the snake_case in the other enums here, and must match exactly.
	 */
	@ApiName("carousel")
	CAROUSEL("carousel"),

	@ApiName("fetchComponentsContainer")
	FETCH_COMPONENTS_CONTAINER("fetchComponentsContainer"),

	@ApiName("featuredCollection")
	FEATURED_COLLECTION("featuredCollection"),

	@ApiName("featuredCollectionCard")
	FEATURED_COLLECTION_CARD("featuredCollectionCard"),

	@ApiName("imageLinks")
	IMAGE_LINKS("imageLinks");

	override fun getName(): String {
		return displayName
	}

	companion object {
		/**
		 * Non-null parameter. "featuredcollection" returns null because the match is
		 * case-sensitive.
		 */
		@JvmStatic
		public fun fromName(name: String): ContentTypeEnum? {
			return values().find { it.getName() == name }
		}

	}
}
