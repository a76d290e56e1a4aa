/*
 * Holds the image renditions for one item: seven detail entries (small through huge, plus vector)
 * and five plain image sizes covering thumbnails, preview, archive and original. The getters for
 * small, medium, large, super and vector stamp a default size type and file format onto their
 * details the first time those details are read with no size, so reading them changes the held
 * objects. equals, hashCode, writeToParcel and getAllSizes all read through those getters, so the
 * defaults are applied before comparing, hashing or writing. Instances travel between Android
 * components as Parcelables, written and read back field by field in one fixed order.
 */
package app.core;

import kotlin.collections.ArraysKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import android.os.Parcel;
import android.os.Parcelable;

import com.miririx.api.publicv2.models.ImageSize;
import com.miririx.common.interfaces.ImageSizeType;
import com.miririx.ui.enums.ImageFileTypeEnum;
import com.miririx.ui.enums.ImageSizeTypeEnum;
import com.miririx.ui.models.ImageSizeDetails;

import java.util.ArrayList;
import java.util.List;

public final class ImageSizes2 implements ImageSizeProvider, Parcelable {
    public static final Companion companion = new Companion(null);
    public static final int SIZE_LIMIT = 8;
    public ImageSizeDetails smallSize;
    public ImageSizeDetails mediumSize;
    public ImageSizeDetails largeSize;
    public ImageSizeDetails superSize;
    public ImageSizeDetails extraLarge;
    public ImageSizeDetails huge;
    public ImageSizeDetails vectorSize;
    public ImageSize thumbSmall;
    public ImageSize thumbLarge;
    public ImageSize archive;
    public ImageSize preview450;
    public ImageSize original;
    /**
     * Android uses this creator to rebuild instances from a Parcel; it hands off to the Parcel
     * constructor, which must read fields in the same order writeToParcel wrote them.
     */
    public static final Parcelable.Creator<ImageSizes2> CREATOR = new Parcelable.Creator() {
        @Override
        public ImageSizes2 createFromParcel(Parcel source) {
            Intrinsics.checkNotNullParameter(source, "source");
            return new ImageSizes2(source);
        }

        @Override
        public ImageSizes2[] newArray(int size) {
            return new ImageSizes2[size];
        }
    };

    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        public Companion() {
        }
    }

    /**
     * Stores all twelve references as given, and any of them may be null; no defaults are applied
     * here, because the getters fill them in later.
     */
    public ImageSizes2(ImageSizeDetails smallSize, ImageSizeDetails mediumSize, ImageSizeDetails largeSize, ImageSizeDetails superSize, ImageSizeDetails extraLarge, ImageSizeDetails huge, ImageSizeDetails vectorSize, ImageSize thumbSmall, ImageSize thumbLarge, ImageSize archive, ImageSize preview450, ImageSize original) {
        this.smallSize = smallSize;
        this.mediumSize = mediumSize;
        this.largeSize = largeSize;
        this.superSize = superSize;
        this.extraLarge = extraLarge;
        this.huge = huge;
        this.vectorSize = vectorSize;
        this.thumbSmall = thumbSmall;
        this.thumbLarge = thumbLarge;
        this.archive = archive;
        this.preview450 = preview450;
        this.original = original;
    }

    // Fills in a default size and format when the details have none yet.
    public final ImageSizeDetails getSmallSize() {
        ImageSizeDetails details = this.smallSize;
        if (details != null && details.getSize() == null) {
            ImageSizeDetails details2 = this.smallSize;
            if (details2 != null) {
                details2.setSize(ImageSizeTypeEnum.SMALL);
            }
            ImageSizeDetails details3 = this.smallSize;
            if (details3 != null) {
                details3.setFormat(ImageFileTypeEnum.JPEG);
            }
        }
        return this.smallSize;
    }

    /**
     * Same lazy default as the small getter, with MEDIUM and JPEG; a null field stays null and is
     * returned as is.
     */
    public final ImageSizeDetails getMediumSize() {
        ImageSizeDetails details = this.mediumSize;
        if (details != null && details.getSize() == null) {
            ImageSizeDetails details2 = this.mediumSize;
            if (details2 != null) {
                details2.setSize(ImageSizeTypeEnum.MEDIUM);
            }
            ImageSizeDetails details3 = this.mediumSize;
            if (details3 != null) {
                details3.setFormat(ImageFileTypeEnum.JPEG);
            }
        }
        return this.mediumSize;
    }

    public final ImageSizeDetails getLargeSize() {
        ImageSizeDetails details = this.largeSize;
        if (details != null && details.getSize() == null) {
            ImageSizeDetails details2 = this.largeSize;
            if (details2 != null) {
                details2.setSize(ImageSizeTypeEnum.LARGE);
            }
            ImageSizeDetails details3 = this.largeSize;
            if (details3 != null) {
                details3.setFormat(ImageFileTypeEnum.JPEG);
            }
        }
        return this.largeSize;
    }

    /**
     * Defaults to SUPERSIZE and JPEG, but only when the size is still null, so details that
     * already have a size keep their size and format unchanged.
     */
    public final ImageSizeDetails getSuperSize() {
        ImageSizeDetails details = this.superSize;
        if (details != null && details.getSize() == null) {
            ImageSizeDetails details2 = this.superSize;
            if (details2 != null) {
                details2.setSize(ImageSizeTypeEnum.SUPERSIZE);
            }
            ImageSizeDetails details3 = this.superSize;
            if (details3 != null) {
                details3.setFormat(ImageFileTypeEnum.JPEG);
            }
        }
        return this.superSize;
    }

    /**
     * Returned unchanged, because extraLarge, like huge, never gets a default size or format in
     * this class.
     */
    public final ImageSizeDetails getExtraLarge() {
        return this.extraLarge;
    }

    /**
     * Unlike the raster sizes, vector details default to the EPS format along with the VECTOR size
     * type.
     */
    public final ImageSizeDetails getVectorSize() {
        ImageSizeDetails details = this.vectorSize;
        if (details != null && details.getSize() == null) {
            ImageSizeDetails details2 = this.vectorSize;
            if (details2 != null) {
                details2.setSize(ImageSizeTypeEnum.VECTOR);
            }
            ImageSizeDetails details3 = this.vectorSize;
            if (details3 != null) {
                details3.setFormat(ImageFileTypeEnum.EPS);
            }
        }
        return this.vectorSize;
    }

    public final ImageSize getThumbSmall() {
        return this.thumbSmall;
    }

    public final ImageSize getOriginal() {
        return this.original;
    }

    public final ImageSize getPreview450() {
        return this.preview450;
    }

    /**
     * The order is small, medium, large, super, vector, extraLarge, huge, with null entries
     * dropped, and the first five go through their getters, so this call also applies their
     * defaults. For example, if only medium and huge are set, the list holds two elements: medium,
     * then huge.
     */
    public final List<ImageSizeDetails> getAllSizes() {
        return ArraysKt.filterNotNull(new ImageSizeDetails[]{getSmallSize(), getMediumSize(), getLargeSize(), getSuperSize(), getVectorSize(), this.extraLarge, this.huge});
    }

    /**
     * Keeps the entries that report themselves licensable and also have a size type. Because
     * extraLarge and huge are never given a default size, the size check can drop them when their
     * own size was never set.
     */
    public final List<ImageSizeDetails> getLicensableSizes() {
        Iterable<ImageSizeDetails> allSizes = getAllSizes();
        ArrayList licensable = new ArrayList();
        for (Object obj : allSizes) {
            ImageSizeDetails details = (ImageSizeDetails) obj;
            if (details.isLicensable() && details.getSize() != null) {
                licensable.add(obj);
            }
        }
        return licensable;
    }

    /**
     * Only preview450, thumbLarge and thumbSmall can be looked up by type, so archive and original
     * are never returned here. Any other enum value, including the detail sizes, and any
     * ImageSizeType that is not an ImageSizeTypeEnum yields null.
     */
    @Override
    public ImageSize getSize(ImageSizeType imageSizeType) {
        Intrinsics.checkNotNullParameter(imageSizeType, "imageSizeType");
        if (imageSizeType instanceof ImageSizeTypeEnum) {
            switch ((ImageSizeTypeEnum) imageSizeType) {
                case PREVIEW_450:
                    return this.preview450;
                case THUMB_LARGE:
                    return this.thumbLarge;
                case THUMB_SMALL:
                    return this.thumbSmall;
                default:
                    return null;
            }
        }
        return null;
    }

    /**
     * Compares all twelve fields with null-safe equality, reading the sized fields through their
     * getters so both objects have their defaults stamped before the comparison.
     */
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (other instanceof ImageSizes2) {
            if (!Intrinsics.areEqual(getSmallSize(), ((ImageSizes2) other).getSmallSize()) || !Intrinsics.areEqual(getMediumSize(), ((ImageSizes2) other).getMediumSize()) || !Intrinsics.areEqual(getLargeSize(), ((ImageSizes2) other).getLargeSize()) || !Intrinsics.areEqual(getSuperSize(), ((ImageSizes2) other).getSuperSize()) || !Intrinsics.areEqual(this.extraLarge, ((ImageSizes2) other).extraLarge) || !Intrinsics.areEqual(this.huge, ((ImageSizes2) other).huge) || !Intrinsics.areEqual(getVectorSize(), ((ImageSizes2) other).getVectorSize()) || !Intrinsics.areEqual(this.thumbSmall, ((ImageSizes2) other).thumbSmall) || !Intrinsics.areEqual(this.thumbLarge, ((ImageSizes2) other).thumbLarge) || !Intrinsics.areEqual(this.archive, ((ImageSizes2) other).archive) || !Intrinsics.areEqual(this.preview450, ((ImageSizes2) other).preview450) || !Intrinsics.areEqual(this.original, ((ImageSizes2) other).original)) {
                return false;
            }
            return true;
        }
        return false;
    }

    /**
     * Combines the same twelve fields in the same order as equals, using the multiply-by-31 scheme
     * with 0 for null, so equal objects hash equally. For example, if only preview450 (hash 2) and
     * original (hash 3) are set, the result is 2 * 31 + 3 = 65, and int overflow simply wraps.
     */
    public int hashCode() {
        ImageSizeDetails small = getSmallSize();
        int result = (small != null ? small.hashCode() : 0) * 31;
        ImageSizeDetails medium = getMediumSize();
        result = (result + (medium != null ? medium.hashCode() : 0)) * 31;
        ImageSizeDetails large = getLargeSize();
        result = (result + (large != null ? large.hashCode() : 0)) * 31;
        ImageSizeDetails superDetails = getSuperSize();
        result = (result + (superDetails != null ? superDetails.hashCode() : 0)) * 31;
        ImageSizeDetails imageInfo = this.extraLarge;
        result = (result + (imageInfo != null ? imageInfo.hashCode() : 0)) * 31;
        ImageSizeDetails imageInfo2 = this.huge;
        result = (result + (imageInfo2 != null ? imageInfo2.hashCode() : 0)) * 31;
        ImageSizeDetails vector = getVectorSize();
        result = (result + (vector != null ? vector.hashCode() : 0)) * 31;
        ImageSize imageAsset = this.thumbSmall;
        result = (result + (imageAsset != null ? imageAsset.hashCode() : 0)) * 31;
        ImageSize imageAsset2 = this.thumbLarge;
        result = (result + (imageAsset2 != null ? imageAsset2.hashCode() : 0)) * 31;
        ImageSize archiveAsset = this.archive;
        result = (result + (archiveAsset != null ? archiveAsset.hashCode() : 0)) * 31;
        ImageSize imageAsset3 = this.preview450;
        result = (result + (imageAsset3 != null ? imageAsset3.hashCode() : 0)) * 31;
        ImageSize imageAsset4 = this.original;
        return result + (imageAsset4 != null ? imageAsset4.hashCode() : 0);
    }

    /**
     * No file descriptors are written, so the content flags are 0.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes the twelve fields in a fixed order that the Parcel constructor reads back. Adding,
     * removing or reordering a field here needs the same change there, or values would land in the
     * wrong fields. The sized fields go through their getters, so the written copy already carries
     * the defaults.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        Intrinsics.checkNotNullParameter(dest, "dest");
        dest.writeParcelable(getSmallSize(), flags);
        dest.writeParcelable(getMediumSize(), flags);
        dest.writeParcelable(getLargeSize(), flags);
        dest.writeParcelable(getSuperSize(), flags);
        dest.writeParcelable(this.extraLarge, flags);
        dest.writeParcelable(this.huge, flags);
        dest.writeParcelable(getVectorSize(), flags);
        dest.writeParcelable(this.thumbSmall, flags);
        dest.writeParcelable(this.thumbLarge, flags);
        dest.writeParcelable(this.archive, flags);
        dest.writeParcelable(this.preview450, flags);
        dest.writeParcelable(this.original, flags);
    }

    /**
     * Reads each field back with the class loader of its own type, in exactly the order
     * writeToParcel used; a null written by writeParcelable reads back as null.
     */
    public ImageSizes2(Parcel source) {
        Intrinsics.checkNotNullParameter(source, "source");
        this.smallSize = (ImageSizeDetails) source.readParcelable(ImageSizeDetails.class.getClassLoader());
        this.mediumSize = (ImageSizeDetails) source.readParcelable(ImageSizeDetails.class.getClassLoader());
        this.largeSize = (ImageSizeDetails) source.readParcelable(ImageSizeDetails.class.getClassLoader());
        this.superSize = (ImageSizeDetails) source.readParcelable(ImageSizeDetails.class.getClassLoader());
        this.extraLarge = (ImageSizeDetails) source.readParcelable(ImageSizeDetails.class.getClassLoader());
        this.huge = (ImageSizeDetails) source.readParcelable(ImageSizeDetails.class.getClassLoader());
        this.vectorSize = (ImageSizeDetails) source.readParcelable(ImageSizeDetails.class.getClassLoader());
        this.thumbSmall = (ImageSize) source.readParcelable(ImageSize.class.getClassLoader());
        this.thumbLarge = (ImageSize) source.readParcelable(ImageSize.class.getClassLoader());
        this.archive = (ImageSize) source.readParcelable(ImageSize.class.getClassLoader());
        this.preview450 = (ImageSize) source.readParcelable(ImageSize.class.getClassLoader());
        this.original = (ImageSize) source.readParcelable(ImageSize.class.getClassLoader());
    }
}
