/*
 * Collection kinds keyed by string name. There is a case-sensitive lookup by name and a mapping
 * from a media type to the collection that holds that media.
 */
package com.miririx.ui.enums

import com.miririx.common.interfaces.NamedEnum

enum class CollectionTypeEnum(private val displayName: String) : NamedEnum {
    ALL("all"),
    AUDIO_CART("audio_cart"),
    AUDIO_CURATED("audio_curated"),
    AUDIO_USER("audio_user"),
    CATALOG_SET("catalog_set"),
    CATALOG_SET_TRACKER("catalog_set_tracker"),
    CLIPBIN("clipbin"),
    COMPOSITOR("compositor"),
    FEATURED_CLIP("featured_clip"),
    FOLLOWING("following"),
    FOOTAGE_CART("footage_cart"),
    LIGHTBOX("lightbox"),
    OFFSET_ARTISTS("offset_artists"),
    OFFSET_COLLECTION("offset_collection"),
    OFFSET_SAVE_FOR_LATER("offset_save_for_later"),
    OFFSET_STORIES("offset_stories"),
    ORDERED_PUBLIC_SET("ordered_public_set"),
    PREMIER_ARCHIVED_CART("premier_archived_cart"),
    PREMIER_BOX("premier_box"),
    PREMIER_CART("premier_cart"),
    PREMIER_COLLECTIONS("premier_collections"),
    PREMIER_RELATED_FOOTAGE("premier_related_footage"),
    PREMIER_SOUNDBOX("premier_soundbox");

    override fun getName(): String {
        return this.displayName
    }

    companion object {

        @JvmStatic
        fun fromName(name: String?): CollectionTypeEnum? {
            return CollectionTypeEnum.values()
                .find { it.getName() == name }
        }

        @JvmStatic
        fun fromMediaType(mediaTypeEnum: MediaTypeEnum?): CollectionTypeEnum? {
            return when (mediaTypeEnum) {
                MediaTypeEnum.IMAGE -> LIGHTBOX
                MediaTypeEnum.VIDEO -> CLIPBIN
                else -> null
            }
        }
    }
}
