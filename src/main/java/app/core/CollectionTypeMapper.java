/*
 * Translates the studio API CollectionTypeEnum into the UI enum of the same simple name, pairing
 * constants that have identical names. A null input gives null, and so does any source constant
 * without a case here, so callers must be ready for a null result. INSTANCE exists, but the
 * mapping method is static and needs no instance.
 */
package app.core;

import com.miririx.ui.enums.CollectionTypeEnum;

public final class CollectionTypeMapper {
    public static final CollectionTypeMapper INSTANCE = new CollectionTypeMapper();

    /**
     * The parameter type is fully qualified because the simple name CollectionTypeEnum refers to
     * the imported UI enum.
     */
    public static CollectionTypeEnum toUiCollectionType(com.miririx.api.studio.enums.CollectionTypeEnum source) {
        // This check must come before the switch, because switching on a null enum reference
        // throws NullPointerException.
        if (source == null) {
            return null;
        }
        // Each case returns the UI constant with the same name, for example LIGHTBOX to LIGHTBOX.
        // A constant added to the API enum needs its own case here; without one it falls through
        // to null.
        switch (source) {
            case AUDIO_USER:
                return com.miririx.ui.enums.CollectionTypeEnum.AUDIO_USER;
            case AUDIO_CURATED:
                return com.miririx.ui.enums.CollectionTypeEnum.AUDIO_CURATED;
            case OFFSET_COLLECTION:
                return com.miririx.ui.enums.CollectionTypeEnum.OFFSET_COLLECTION;
            case OFFSET_ARTISTS:
                return com.miririx.ui.enums.CollectionTypeEnum.OFFSET_ARTISTS;
            case OFFSET_STORIES:
                return com.miririx.ui.enums.CollectionTypeEnum.OFFSET_STORIES;
            case OFFSET_SAVE_FOR_LATER:
                return com.miririx.ui.enums.CollectionTypeEnum.OFFSET_SAVE_FOR_LATER;
            case CATALOG_SET:
                return com.miririx.ui.enums.CollectionTypeEnum.CATALOG_SET;
            case CATALOG_SET_TRACKER:
                return com.miririx.ui.enums.CollectionTypeEnum.CATALOG_SET_TRACKER;
            case ORDERED_PUBLIC_SET:
                return com.miririx.ui.enums.CollectionTypeEnum.ORDERED_PUBLIC_SET;
            case LIGHTBOX:
                return com.miririx.ui.enums.CollectionTypeEnum.LIGHTBOX;
            case PREMIER_BOX:
                return com.miririx.ui.enums.CollectionTypeEnum.PREMIER_BOX;
            case PREMIER_COLLECTIONS:
                return com.miririx.ui.enums.CollectionTypeEnum.PREMIER_COLLECTIONS;
            case PREMIER_CART:
                return com.miririx.ui.enums.CollectionTypeEnum.PREMIER_CART;
            case PREMIER_ARCHIVED_CART:
                return com.miririx.ui.enums.CollectionTypeEnum.PREMIER_ARCHIVED_CART;
            case PREMIER_SOUNDBOX:
                return com.miririx.ui.enums.CollectionTypeEnum.PREMIER_SOUNDBOX;
            case COMPOSITOR:
                return com.miririx.ui.enums.CollectionTypeEnum.COMPOSITOR;
            case PREMIER_RELATED_FOOTAGE:
                return com.miririx.ui.enums.CollectionTypeEnum.PREMIER_RELATED_FOOTAGE;
            case FEATURED_CLIP:
                return com.miririx.ui.enums.CollectionTypeEnum.FEATURED_CLIP;
            case CLIPBIN:
                return com.miririx.ui.enums.CollectionTypeEnum.CLIPBIN;
            case FOLLOWING:
                return com.miririx.ui.enums.CollectionTypeEnum.FOLLOWING;
            case ALL:
                return com.miririx.ui.enums.CollectionTypeEnum.ALL;
            case AUDIO_CART:
                return com.miririx.ui.enums.CollectionTypeEnum.AUDIO_CART;
            case FOOTAGE_CART:
                return com.miririx.ui.enums.CollectionTypeEnum.FOOTAGE_CART;
        }
        // Reached only for source constants that are not listed in the switch.
        return null;
    }
}
