/*
 * A list item made of a title and a changeable item type. It maps its type to an image or video
 * media type and derives its id from the title. The companion maps a media type back to an item
 * type.
 */
package app.core;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;
import com.miririx.ui.enums.MediaTypeEnum;

public final class MediaItem2 implements ItemIdentifiable {

    public static final Companion Companion = new Companion(null);
    public static final int STABILITY = 8;
    public final String title;
    public ItemType type;

    public ItemType getType() {
        return this.type;
    }
    public String getTitle() {
        return this.title;
    }
    public MediaTypeEnum getMediaType() {
        // Only VIDEO and ID_VIDEO_SEARCH count as video. Every other type, including HEADER and
        // TEXT, reports IMAGE.
        return ((type == ItemType.VIDEO) || (type == ItemType.ID_VIDEO_SEARCH)) ? MediaTypeEnum.VIDEO : MediaTypeEnum.IMAGE;
    }

    public void setType(ItemType type) {
        Intrinsics.checkNotNullParameter(type, "<set-?>");
        this.type = type;
    }

    public MediaItem2(String title, ItemType type) {
        Intrinsics.checkNotNullParameter(title, "title");
        Intrinsics.checkNotNullParameter(type, "type");
        this.title = title;
        this.type = type;
    }

    @Override
    public long getItemId() {
        // The id is the title's int hash widened to long, so two items with equal titles share an
        // id whatever their types.
        return title.hashCode();
    }

    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {
            this();
        }
        public static final ItemType fromMediaType(MediaTypeEnum mediaType) {
            Intrinsics.checkNotNullParameter(mediaType, "mediaType");
            // IMAGE maps to IMAGE, and any other media type maps to VIDEO. The search, header and
            // text types are never produced here.
            return mediaType == MediaTypeEnum.IMAGE ? ItemType.IMAGE : ItemType.VIDEO;
        }

        public Companion() {
        }
    }

    public static enum ItemType {
        IMAGE,
        VIDEO,
        ID_IMAGE_SEARCH,
        ID_VIDEO_SEARCH,
        HEADER,
        TEXT;

        /**
         * The entries list is built once from values() and returned by getEntries.
         */
        private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

        public static EnumEntries getEntries() {
            return $ENTRIES;
        }
    }
}
