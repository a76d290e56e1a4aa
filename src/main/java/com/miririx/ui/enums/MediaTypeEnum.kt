/*
 * Identifies media kinds by id and name, and derives one from a business unit or a collection
 * type. The lookups scan constants in declaration order. Both mapping functions return null for
 * any value they do not list, including null. IMAGE and PHOTO are separate constants, and
 * isCompatible lets callers treat them as a match.
 */
package com.miririx.ui.enums

import com.google.gson.annotations.SerializedName
import com.miririx.common.interfaces.NamedEnum

enum class MediaTypeEnum(val id: Int, private val displayName: String) : NamedEnum {

    @SerializedName("image")
    IMAGE(
        id = 0,
        displayName = "image"
    ),
    @SerializedName("video")
    VIDEO(
        id = 1,
        displayName = "video"
    ),
    @SerializedName("audio")
    AUDIO(
        id = 2,
        displayName = "audio"
    ),
    /**
     * PHOTO has no SerializedName, so Gson uses the constant name "PHOTO" rather than "photo".
     * fromName("photo") still finds it through displayName.
     */
    PHOTO(
        id = 3,
        displayName = "photo"
    );

    override fun getName(): String {
        return this.displayName
    }

    companion object {
        @JvmStatic
        fun fromName(value: String?): MediaTypeEnum? {
            for (e in MediaTypeEnum.values()) {
                if (e.getName() == value) {
                    return e
                }
            }
            return null
        }

        @JvmStatic
        fun fromId(value: Int): MediaTypeEnum? {
            for (e in MediaTypeEnum.values()) {
                if (e.id == value) {
                    return e
                }
            }
            return null
        }

        @JvmStatic
        fun fromBusinessUnit(value: BusinessUnitEnum?): MediaTypeEnum? {
            // EDITORIAL also maps to IMAGE, never to PHOTO. For example, BusinessUnitEnum.MUSIC
            // gives AUDIO.
            when (value) {
                BusinessUnitEnum.IMAGE, BusinessUnitEnum.EDITORIAL -> return IMAGE

                BusinessUnitEnum.VIDEO -> return VIDEO

                BusinessUnitEnum.MUSIC -> return AUDIO

                else -> return null
            }
        }

        // IMAGE and PHOTO are treated as interchangeable
        fun MediaTypeEnum.isCompatible(compareTo: MediaTypeEnum?): Boolean {
            // This extension is declared inside the companion, so callers outside the enum must
            // import it from the companion. The check is symmetric: PHOTO.isCompatible(IMAGE) and
            // IMAGE.isCompatible(PHOTO) are both true, while VIDEO.isCompatible(AUDIO) and any
            // call with null are false.
            if (this == compareTo)
                return true
            if (this == IMAGE || this == PHOTO) {
                if (compareTo == PHOTO || compareTo == IMAGE) {
                    return true
                }
            }
            return false
        }

        @JvmStatic
        fun fromCollectionType(value: CollectionTypeEnum?): MediaTypeEnum? {
            // Only the three listed collection types map to a media kind; any other value, or
            // null, gives null.
            when (value) {
                CollectionTypeEnum.LIGHTBOX -> return IMAGE
                CollectionTypeEnum.CLIPBIN -> return VIDEO
                CollectionTypeEnum.AUDIO_USER -> return AUDIO
                else -> return null
            }
        }
    }
}
