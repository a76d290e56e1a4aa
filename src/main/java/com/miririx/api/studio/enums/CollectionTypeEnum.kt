/*
 * Enumerates collection kinds as snake_case keys. Each constant's @SerializedName equals its
 * display name, so Gson JSON text and fromName lookups use one spelling. After ALL, the constants
 * are declared in alphabetical order of their keys.
 */
package com.miririx.api.studio.enums

import com.google.gson.annotations.SerializedName
import com.miririx.common.interfaces.NamedEnum

public enum class CollectionTypeEnum(private val displayName: String) : NamedEnum {

	/**
	 * ALL is declared like any other constant, with nothing in this enum treating it as a
	 * match-all value.
	 */
	@SerializedName("all")
	ALL("all"),

	@SerializedName("audio_cart")
	AUDIO_CART("audio_cart"),

	@SerializedName("audio_curated")
	AUDIO_CURATED("audio_curated"),

	@SerializedName("audio_user")
	AUDIO_USER("audio_user"),

	@SerializedName("catalog_set")
	CATALOG_SET("catalog_set"),

	@SerializedName("catalog_set_tracker")
	CATALOG_SET_TRACKER("catalog_set_tracker"),

	@SerializedName("clipbin")
	CLIPBIN("clipbin"),

	@SerializedName("compositor")
	COMPOSITOR("compositor"),

	@SerializedName("featured_clip")
	FEATURED_CLIP("featured_clip"),

	@SerializedName("following")
	FOLLOWING("following"),

	@SerializedName("footage_cart")
	FOOTAGE_CART("footage_cart"),

	@SerializedName("lightbox")
	LIGHTBOX("lightbox"),

	@SerializedName("offset_artists")
	OFFSET_ARTISTS("offset_artists"),

	@SerializedName("offset_collection")
	OFFSET_COLLECTION("offset_collection"),

	@SerializedName("offset_save_for_later")
	OFFSET_SAVE_FOR_LATER("offset_save_for_later"),

	@SerializedName("offset_stories")
	OFFSET_STORIES("offset_stories"),

	@SerializedName("ordered_public_set")
	ORDERED_PUBLIC_SET("ordered_public_set"),

	@SerializedName("premier_archived_cart")
	PREMIER_ARCHIVED_CART("premier_archived_cart"),

	@SerializedName("premier_box")
	PREMIER_BOX("premier_box"),

	@SerializedName("premier_cart")
	PREMIER_CART("premier_cart"),

	@SerializedName("premier_collections")
	PREMIER_COLLECTIONS("premier_collections"),

	@SerializedName("premier_related_footage")
	PREMIER_RELATED_FOOTAGE("premier_related_footage"),

	@SerializedName("premier_soundbox")
	PREMIER_SOUNDBOX("premier_soundbox");

	override fun getName(): String {
		return displayName
	}

	companion object {
		/**
		 * Unlike most lookups in this package, the parameter is non-null. Kotlin callers must
		 * handle null first, and a Java caller passing null gets a NullPointerException from
		 * Kotlin's parameter check before the search runs.
		 */
		@JvmStatic
		public fun fromName(name: String): CollectionTypeEnum? {
			// Matching is exact and case-sensitive: "clipbin" gives CLIPBIN, while "CLIPBIN" or
			// "clip_bin" gives null.
			return values().find { it.getName() == name }
		}

	}
}
