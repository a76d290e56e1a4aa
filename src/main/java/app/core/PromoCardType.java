/*
 * Enumerates promo card kinds, each with a numeric id and a tag equal to its Gson serialized name.
 * Gson maps JSON strings to constants by those names rather than by the constant names. The
 * entries list is built once when the class initializes.
 */
package app.core;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import com.google.gson.annotations.SerializedName;

public enum PromoCardType {
    @SerializedName("media_download_threshold")
    DOWNLOAD_THRESHOLD_CARD(0, "media_download_threshold"),
    /**
     * TIME_INTERVAL_CARD is read and written as media_download_count, so renaming the constant
     * leaves JSON unaffected, but changing the annotation does not.
     */
    @SerializedName("media_download_count")
    TIME_INTERVAL_CARD(1, "media_download_count"),
    @SerializedName("batch_reviewed")
    BATCH_REVIEWED_CARD(2, "batch_reviewed"),
    @SerializedName("lightbox_adds")
    IMAGE_COLLECTION_ADDS_CARD(3, "lightbox_adds");
    public static final Companion Companion = new Companion(null);
    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());
    private final int id;
    private final String tag;

    private PromoCardType(int id, String tag) {
        this.id = id;
        this.tag = tag;
    }

    /**
     * Returns the shared entries list built from values() at class initialization, avoiding a new
     * array per call.
     */
    public static EnumEntries getEntries() {
        return $ENTRIES;
    }

    public final int getId() {
        return this.id;
    }

    public final String getTag() {
        return this.tag;
    }

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker v0) {
            this();
        }
    }
}
