package com.miririx.api.studio.enums

import app.core.ApiName
import com.miririx.common.interfaces.NamedEnum

public enum class CollectionTypeEnum(private val displayName: String) : NamedEnum {

	@ApiName("all")
	ALL("all"),

	@ApiName("audio_cart")
	AUDIO_CART("audio_cart"),

	@ApiName("audio_curated")
	AUDIO_CURATED("audio_curated"),

	@ApiName("audio_user")
	AUDIO_USER("audio_user"),

	@ApiName("catalog_set")
	CATALOG_SET("catalog_set"),

	@ApiName("catalog_set_tracker")
	CATALOG_SET_TRACKER("catalog_set_tracker"),

	@ApiName("clipbin")
	CLIPBIN("clipbin"),

	@ApiName("compositor")
	COMPOSITOR("compositor"),

	@ApiName("featured_clip")
	FEATURED_CLIP("featured_clip"),

	@ApiName("following")
	FOLLOWING("following"),

	@ApiName("footage_cart")
	FOOTAGE_CART("footage_cart"),

	@ApiName("lightbox")
	LIGHTBOX("lightbox"),

	@ApiName("offset_artists")
	OFFSET_ARTISTS("offset_artists"),

	@ApiName("offset_collection")
	OFFSET_COLLECTION("offset_collection"),

	@ApiName("offset_save_for_later")
	OFFSET_SAVE_FOR_LATER("offset_save_for_later"),

	@ApiName("offset_stories")
	OFFSET_STORIES("offset_stories"),

	@ApiName("ordered_public_set")
	ORDERED_PUBLIC_SET("ordered_public_set"),

	@ApiName("premier_archived_cart")
	PREMIER_ARCHIVED_CART("premier_archived_cart"),

	@ApiName("premier_box")
	PREMIER_BOX("premier_box"),

	@ApiName("premier_cart")
	PREMIER_CART("premier_cart"),

	@ApiName("premier_collections")
	PREMIER_COLLECTIONS("premier_collections"),

	@ApiName("premier_related_footage")
	PREMIER_RELATED_FOOTAGE("premier_related_footage"),

	@ApiName("premier_soundbox")
	PREMIER_SOUNDBOX("premier_soundbox");

	override fun getName(): String {
		return displayName
	}

	companion object {
		/**
		 * The parameter is non-null, so a Java caller passing null gets Kotlin's null-check
		 * exception instead of a null result. The search is linear and case-sensitive over the 23
		 * constants. Unlisted names return null.
		 */
		@JvmStatic
		public fun fromName(name: String): CollectionTypeEnum? {
			return values().find { it.getName() == name }
		}

	}
}
