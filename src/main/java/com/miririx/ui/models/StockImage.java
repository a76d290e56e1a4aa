/*
 * Holds one stock image's metadata on top of Media2 and moves it between Android components as a
 * Parcelable. The metadata covers the submitted date, contributor, flags, categories, keywords,
 * release ids, asset sizes and display sizes. The thumbnail helpers pick a size from displays when
 * it is set and otherwise from assets. writeToParcel and the Parcel constructor must write and
 * read fields in the same sequence, using -1 for a missing date or enum, and nested StockImage
 * lists go through CREATOR recursively. equals and hashCode both start from Media2 and then cover
 * the same fields in the same order.
 */
package com.miririx.ui.models;

import android.os.Build;
import android.os.Parcel;
import android.os.Parcelable;

import com.miririx.ui.enums.ImageSizeTypeEnum;
import com.miririx.ui.enums.ImageTypeEnum;
import com.miririx.ui.enums.MediaStatusEnum;
import com.miririx.ui.enums.MediaTypeEnum;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import app.core.CollectionItemLike;
import app.core.DetailedMedia;
import com.miririx.api.publicv2.models.ImageSize;
import app.core.ImageSizes2;
import app.core.ImageSizeProvider;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Reflection;
public class StockImage extends Media2 implements DetailedMedia, Parcelable {
    public Date submittedDate;
    public String description;
    public Contributor contributor;
    public ImageTypeEnum imageType;
    public boolean editorial;
    public boolean exclusive;
    public boolean vector;
    public boolean hasModelRelease;
    public boolean hasPropertyRelease;
    public List categories;
    public List keywords;
    public ImageSizes2 assets;
    public List releases;
    public ImageSizeDetails sizeDetails;
    public List visuallySimilarMedia;
    /**
     * Starts as an empty list so that hashCode and writeToParcel can use it without a null check
     * even after the no-argument constructor; setSameModel rejects null.
     */
    public List sameModel = CollectionsKt.emptyList();
    /**
     * This class has no setter for it; only the Parcel constructor replaces it, and hashCode reads
     * it with no null guard.
     */
    public List relatedIds = new ArrayList();
    public ImageDisplays displays;
    public static final int MAX_COUNT = 8;
    /**
     * Android calls this to rebuild instances, and the Parcel constructor also reuses it to read
     * the visuallySimilarMedia and sameModel lists.
     */
    public static final Parcelable.Creator<StockImage> CREATOR = new Parcelable.Creator () {
        public StockImage createFromParcel(Parcel source) {
            Intrinsics.checkNotNullParameter(source, "source");
            return new StockImage(source);
        }

        public StockImage[] newArray(int size) {
            return new StockImage[size];
        }
    };
    public static final StockImage.Companion COMPANION;

    public String getDescription() {
        return this.description;
    }

    public Contributor getContributor() {
        return this.contributor;
    }

    public final ImageTypeEnum getImageType() {
        return this.imageType;
    }

    public final boolean isEditorial() {
        return this.editorial;
    }

    public final boolean getHasModelRelease() {
        return this.hasModelRelease;
    }

    public final boolean getHasPropertyRelease() {
        return this.hasPropertyRelease;
    }

    public final List getCategories() {
        return this.categories;
    }

    public List getKeywords() {
        return this.keywords;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setContributor(Contributor contributor) {
        this.contributor = contributor;
    }

    public void setKeywords(List keywords) {
        this.keywords = keywords;
    }

    /**
     * Returns the same ImageSizes2 object as getAssetsInfo, typed as the ImageSizeProvider
     * interface.
     */
    public ImageSizeProvider getAssets() {
        return this.assets;
    }

    public final ImageSizes2 getAssetsInfo() {
        return this.assets;
    }

    public List getReleases() {
        return this.releases;
    }

    public void setReleases(List releases) {
        this.releases = releases;
    }

    public final List getVisuallySimilar() {
        return this.visuallySimilarMedia;
    }

    /**
     * Unlike getVisuallySimilar, which returns the raw field, this falls back to CollectionsKt.emptyList() when no
     * list was set.
     */
    public List getSimilarMedia() {
        List similar = this.visuallySimilarMedia;
        return similar != null ? similar : CollectionsKt.emptyList();
    }

    public List getSameModel() {
        return this.sameModel;
    }

    public void setSameModel(List sameModel) {
        Intrinsics.checkNotNullParameter(sameModel, "<set-?>");
        this.sameModel = sameModel;
    }

    /**
     * Returns an empty list on every call; relatedIds plays no part here.
     */
    public List getRelatedMedia() {
        return CollectionsKt.emptyList();
    }

    /**
     * Falls back to CollectionsKt.emptyList() both when assets is unset and when it has no licensable sizes list.
     */
    public final List getAssetList() {
        ImageSizes2 assets = this.assets;
        if (assets != null) {
            List sizes = assets.getLicensableSizes();
            if (sizes != null) {
                return sizes;
            }
        }

        return CollectionsKt.emptyList();
    }

    /**
     * The choice hinges only on whether displays is set. With displays present, the result is its
     * THUMB_SMALL size or null, with no fallback to assets. Without displays, it is the
     * PREVIEW_450 size from assets, or null when assets is unset.
     */
    public final ImageSize getThumbnailSize() {
        ImageSize size;
        if (this.displays != null) {
            ImageDisplays displays = this.displays;
            size = displays != null ? displays.getSizeByType(ImageSizeTypeEnum.THUMB_SMALL) : null;
        } else {
            ImageSizes2 assets = this.assets;
            size = assets != null ? assets.getSize(ImageSizeTypeEnum.PREVIEW_450) : null;
        }

        return size;
    }

    /**
     * Gives THUMB_SMALL only when displays holds a THUMB_SMALL size; every other case, including
     * displays set without that size, yields PREVIEW_450.
     */
    public final ImageSizeTypeEnum getThumbnailSizeType() {
        boolean hasSmallThumb;
        if (this.displays != null) {
            ImageDisplays displays = this.displays;
            // Breaking out of the labelled block skips the false assignment once a THUMB_SMALL
            // size is found.
            lookup:
            {
                if (displays != null) {
                    if (displays.getSizeByType(ImageSizeTypeEnum.THUMB_SMALL) != null) {
                        hasSmallThumb = true;
                        break lookup;
                    }
                }

                hasSmallThumb = false;
            }
        } else {
            hasSmallThumb = false;
        }

        return hasSmallThumb ? ImageSizeTypeEnum.THUMB_SMALL : ImageSizeTypeEnum.PREVIEW_450;
    }

    /**
     * Returns the original size from assets, not the PREVIEW_450 size that getPreviewUrl uses, or
     * null when assets is unset.
     */
    public ImageSize getPreview() {
        ImageSizes2 assets = this.assets;
        return assets != null ? assets.getOriginal() : null;
    }

    /**
     * Yields the empty string rather than null when assets, its PREVIEW_450 size or that size's
     * URL is missing.
     */
    public final String getPreviewUrl() {
        String url = "";
        ImageSizes2 assets = this.assets;
        if (assets != null) {
            ImageSize size = assets.getSize(ImageSizeTypeEnum.PREVIEW_450);
            if (size != null) {
                String sizeUrl = size.getUrl();
                if (sizeUrl != null) {
                    url = sizeUrl;
                }
            }
        }

        return url;
    }

    /**
     * Folds super.hashCode and then each field into a running total, multiplying by 31 before each
     * addition, in the order equals compares them; null fields add 0. Example: a super hash of 7
     * and a null submittedDate give (7 * 31 + 0) * 31 = 6727 before description is added.
     */
    @Override
    public int hashCode() {
        int result = super.hashCode();
        int scaled = 31 * result;
        Date date = this.submittedDate;
        result = (scaled + (date != null ? date.hashCode() : 0)) * 31;
        String description = this.getDescription();
        int withDescription = (result + (description != null ? description.hashCode() : 0)) * 31;
        Contributor contributor = this.getContributor();
        int partial = (withDescription + (contributor != null ? contributor.hashCode() : 0)) * 31;
        ImageTypeEnum type = this.imageType;
        // Each boolean adds Boolean.hashCode, which is 1231 for true and 1237 for false.
        result = (((((partial + (type != null ? type.hashCode() : 0)) * 31 + Boolean.hashCode(this.editorial)) * 31 + Boolean.hashCode(this.exclusive)) * 31 + Boolean.hashCode(this.vector)) * 31 + Boolean.hashCode(this.hasModelRelease)) * 31 + Boolean.hashCode(this.hasPropertyRelease);
        result *= 31;
        List list = this.categories;
        partial = (result + (list != null ? list.hashCode() : 0)) * 31;
        list = this.getKeywords();
        partial = (partial + (list != null ? list.hashCode() : 0)) * 31;
        ImageSizes2 assets = this.assets;
        partial = (partial + (assets != null ? assets.hashCode() : 0)) * 31;
        list = this.getReleases();
        partial = (partial + (list != null ? list.hashCode() : 0)) * 31;
        ImageSizeDetails details = this.sizeDetails;
        partial = (partial + (details != null ? details.hashCode() : 0)) * 31;
        list = this.visuallySimilarMedia;
        result = (partial + (list != null ? list.hashCode() : 0)) * 31;
        // sameModel and relatedIds are hashed without a null check, relying on the setter and the
        // constructors never storing null in them.
        result = ((result + this.getSameModel().hashCode()) * 31 + this.relatedIds.hashCode()) * 31;
        ImageDisplays displays = this.displays;
        return result + (displays != null ? displays.hashCode() : 0);
    }

    /**
     * Checks super.equals first and then the same fields that hashCode uses, so equal images hash
     * alike. imageType is compared with == since enum constants are singletons, and
     * Intrinsics.areEqual treats two nulls as equal.
     */
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof StockImage)) {
            return false;
        } else if (!super.equals(other)) {
            return false;
        } else if (!Intrinsics.areEqual(this.submittedDate, ((StockImage) other).submittedDate)) {
            return false;
        } else if (!Intrinsics.areEqual(this.getDescription(), ((StockImage) other).getDescription())) {
            return false;
        } else if (!Intrinsics.areEqual(this.getContributor(), ((StockImage) other).getContributor())) {
            return false;
        } else if (this.imageType != ((StockImage) other).imageType) {
            return false;
        } else if (this.editorial != ((StockImage) other).editorial) {
            return false;
        } else if (this.exclusive != ((StockImage) other).exclusive) {
            return false;
        } else if (this.vector != ((StockImage) other).vector) {
            return false;
        } else if (this.hasModelRelease != ((StockImage) other).hasModelRelease) {
            return false;
        } else if (this.hasPropertyRelease != ((StockImage) other).hasPropertyRelease) {
            return false;
        } else if (!Intrinsics.areEqual(this.categories, ((StockImage) other).categories)) {
            return false;
        } else if (!Intrinsics.areEqual(this.getKeywords(), ((StockImage) other).getKeywords())) {
            return false;
        } else if (!Intrinsics.areEqual(this.assets, ((StockImage) other).assets)) {
            return false;
        } else if (!Intrinsics.areEqual(this.getReleases(), ((StockImage) other).getReleases())) {
            return false;
        } else if (!Intrinsics.areEqual(this.sizeDetails, ((StockImage) other).sizeDetails)) {
            return false;
        } else if (!Intrinsics.areEqual(this.visuallySimilarMedia, ((StockImage) other).visuallySimilarMedia)) {
            return false;
        } else if (!Intrinsics.areEqual(this.getSameModel(), ((StockImage) other).getSameModel())) {
            return false;
        } else if (!Intrinsics.areEqual(this.relatedIds, ((StockImage) other).relatedIds)) {
            return false;
        } else {
            return Intrinsics.areEqual(this.displays, ((StockImage) other).displays);
        }
    }

    /**
     * Zero means the parcel carries no file descriptors.
     */
    public int describeContents() {
        return 0;
    }

    /**
     * The field sequence here is the contract for the Parcel constructor: each write has a
     * matching read in the same position, and a new field must go into both at the same place. A
     * null date is written as -1, so a Date whose time is exactly -1 ms reads back as null.
     */
    public void writeToParcel(Parcel dest, int flags) {
        Intrinsics.checkNotNullParameter(dest, "dest");
        Date date = this.submittedDate;
        dest.writeLong(date != null ? date.getTime() : -1L);
        dest.writeString(this.getDescription());
        dest.writeParcelable(this.getContributor(), flags);
        dest.writeFloat(this.getAspect());
        ImageTypeEnum imageType = this.imageType;
        // Enums travel as ordinals, with -1 for null; the reader indexes values() with them, so
        // writer and reader must agree on the constant order.
        dest.writeInt(imageType != null ? imageType.ordinal() : -1);
        dest.writeByte((byte) (this.editorial ? 1 : 0));
        dest.writeByte((byte) (this.exclusive ? 1 : 0));
        dest.writeByte((byte) (this.vector ? 1 : 0));
        dest.writeByte((byte) (this.hasModelRelease ? 1 : 0));
        dest.writeByte((byte) (this.hasPropertyRelease ? 1 : 0));
        // Lists go through writeTypedList and writeStringList, which mark a null list so that the
        // reader's createTypedArrayList or createStringArrayList returns null again.
        dest.writeTypedList(this.categories);
        dest.writeStringList(this.getKeywords());
        dest.writeParcelable(this.assets, flags);
        dest.writeStringList(this.getReleases());
        dest.writeParcelable(this.sizeDetails, flags);
        // Id, holding id, type and status belong to Media2 and are written through its accessors,
        // after this class's own fields.
        dest.writeString(this.getId());
        dest.writeString(this.getHoldingId());
        MediaTypeEnum type = this.getType();
        dest.writeInt(type != null ? type.ordinal() : -1);
        MediaStatusEnum status = this.getStatus();
        dest.writeInt(status != null ? status.ordinal() : -1);
        // Each nested StockImage is written by its own writeToParcel, so chains of similar images
        // are serialised recursively.
        dest.writeTypedList(this.visuallySimilarMedia);
        dest.writeTypedList(this.getSameModel());
        dest.writeStringList(this.relatedIds);
        dest.writeParcelable(this.displays, flags);
    }

    /**
     * Leaves every field but the type at its initial value: sameModel empty, relatedIds an empty
     * ArrayList, and the rest null or false.
     */
    public StockImage() {
        super();
        this.setType(MediaTypeEnum.IMAGE);
    }

    /**
     * Calls this() for the defaults, then assigns each argument, through a setter where one
     * exists; relatedIds is not a parameter and keeps its empty default.
     */
    public StockImage(String id, Date submittedDate, String description, Contributor contributor, float aspect, ImageTypeEnum imageType, boolean editorial, boolean exclusive, boolean vector, boolean hasModelRelease, boolean hasPropertyRelease, MediaStatusEnum status, List categories, List keywords, ImageSizes2 assets, List releases, ImageSizeDetails sizeDetails, List visuallySimilarMedia, List sameModelMedia, ImageDisplays displays) {
        this();
        this.setType(MediaTypeEnum.IMAGE);
        this.setId(id);
        this.submittedDate = submittedDate;
        this.setDescription(description);
        this.setContributor(contributor);
        this.setAspect(aspect);
        this.imageType = imageType;
        this.editorial = editorial;
        this.exclusive = exclusive;
        this.vector = vector;
        this.hasModelRelease = hasModelRelease;
        this.hasPropertyRelease = hasPropertyRelease;
        this.setStatus(status);
        this.categories = categories;
        this.setKeywords(keywords);
        this.assets = assets;
        this.setReleases(releases);
        this.sizeDetails = sizeDetails;
        this.visuallySimilarMedia = visuallySimilarMedia;
        // A null list is swapped for CollectionsKt.emptyList() here because hashCode calls getSameModel().hashCode()
        // without a null check.
        if (sameModelMedia == null) {
            sameModelMedia = CollectionsKt.emptyList();
        }

        this.setSameModel(sameModelMedia);
        this.displays = displays;
    }

    /**
     * Reads fields in exactly the sequence writeToParcel wrote them. It does not call this(), so
     * the implicit super() call is followed by the field initialisers before this body runs.
     */
    public StockImage(Parcel source) {
        Intrinsics.checkNotNullParameter(source, "source");
        // reflection failures are rethrown unchecked
        try {
            // The type read from the parcel later overwrites this value, and it becomes null if -1
            // was written.
            this.setType(MediaTypeEnum.IMAGE);
            long submittedTime = source.readLong();
            MediaStatusEnum missingStatus = null;
            this.submittedDate = submittedTime == -1L ? null : new Date(submittedTime);
            this.setDescription(source.readString());
            this.setContributor((Contributor) source.readParcelable(Contributor.class.getClassLoader()));
            this.setAspect(source.readFloat());
            int imageTypeOrdinal = source.readInt();
            // An ordinal outside values() throws ArrayIndexOutOfBoundsException, which reaches the
            // caller through rethrow unchanged.
            this.imageType = imageTypeOrdinal == -1 ? null : ImageTypeEnum.values()[imageTypeOrdinal];
            this.editorial = source.readByte() != 0;
            this.exclusive = source.readByte() != 0;
            this.vector = source.readByte() != 0;
            this.hasModelRelease = source.readByte() != 0;
            this.hasPropertyRelease = source.readByte() != 0;
            // Category's CREATOR is fetched by reflection from its static field. A missing field
            // or blocked access raises a checked exception that the catch below passes through
            // rethrow.
            Object creatorField = Category.class.getDeclaredField("CREATOR").get(null);
            Parcelable.Creator creator;
            if (creatorField instanceof Parcelable.Creator) {
                creator = (Parcelable.Creator) creatorField;
            } else {
                creator = null;
            }
            if (creator == null) {
                throw new IllegalArgumentException("Could not access CREATOR field in class "
                        + Reflection.getOrCreateKotlinClass(Category.class).getQualifiedName());
            }
            // A null list written by writeTypedList comes back as null, so categories may be null
            // after unparcelling.
            this.categories = source.createTypedArrayList(creator);
            this.setKeywords(source.createStringArrayList());
            this.assets = (ImageSizes2) source.readParcelable(ImageSizes2.class.getClassLoader());
            this.setReleases(source.createStringArrayList());
            this.sizeDetails = (ImageSizeDetails) source.readParcelable(ImageSizeDetails.class.getClassLoader());
            this.setId(source.readString());
            this.setHoldingId(source.readString());
            int typeOrdinal = source.readInt();
            this.setType(typeOrdinal == -1 ? null : MediaTypeEnum.values()[typeOrdinal]);
            int statusOrdinal = source.readInt();
            this.setStatus(statusOrdinal != -1 ? MediaStatusEnum.values()[statusOrdinal] : missingStatus);
            // Nested images use this class's own CREATOR, so each element re-enters this
            // constructor.
            Parcelable.Creator<StockImage> imageCreator = CREATOR;
            this.visuallySimilarMedia = source.createTypedArrayList(imageCreator);
            List sameModelMedia = source.createTypedArrayList(imageCreator);
            // Null is mapped to an empty list because setSameModel rejects null.
            this.setSameModel(sameModelMedia == null ? CollectionsKt.emptyList() : sameModelMedia);
            ArrayList<String> relatedIds = source.createStringArrayList();
            this.relatedIds = relatedIds == null ? new ArrayList<>() : relatedIds;
            // API 33 and above use the class-checked readParcelable overload; older versions only
            // have the form that takes a class loader alone.
            this.displays = (ImageDisplays) (Build.VERSION.SDK_INT >= 33
                    ? source.readParcelable(ImageDisplays.class.getClassLoader(), ImageDisplays.class)
                    : source.readParcelable(ImageDisplays.class.getClassLoader()));
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    // throws the given throwable without wrapping it
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // Because T is erased, the cast does nothing at run time, so checked exceptions escape
        // without being declared; the RuntimeException return type only lets callers write throw
        // rethrow(...).
        throw (T) thrown;
    }

    static {
        // The companion holds no state, and its marker constructor only delegates to the plain
        // one.
        COMPANION = new StockImage.Companion((DefaultConstructorMarker) null);
    }

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
