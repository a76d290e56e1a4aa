/*
 * Parcelable record of one media license: media id, type, size, format, license type, product,
 * media item, creation date and user. writeToParcel and the Parcel constructor must keep the same
 * field order, because reads consume the parcel sequentially. The enum fields travel as ordinals,
 * so writer and reader need the same constant order. equals and hashCode both use all nine fields,
 * and getItemId derives a numeric id from the creation date.
 */
package app.core;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import android.os.Parcel;
import android.os.Parcelable;

import com.miririx.common.models.User;
import com.miririx.ui.enums.LicenseTypeEnum;
import com.miririx.ui.enums.MediaTypeEnum;
import com.miririx.ui.interfaces.FileTypeEnum;
import com.miririx.ui.interfaces.SizeTypeEnum;
import com.miririx.ui.models.Media2;
import com.miririx.ui.models.Product;

import java.util.Date;

public final class LicenseInfo implements MediaTransaction, Parcelable {
    public static final int VERSION = 8;

    public static final Companion COMPANION = new Companion(null);

    public SizeTypeEnum mediaSize;
    public String mediaId;
    public Media2 mediaItem;
    public Date createdDate;
    public MediaTypeEnum mediaType;
    public FileTypeEnum mediaFormat;
    public LicenseTypeEnum licenseType;
    public Product product;

    public User user;

    /**
     * Required by Parcelable. createFromParcel null-checks the parcel and then defers to the
     * Parcel constructor, and newArray returns an array of nulls of the given size.
     */
    public static final Parcelable.Creator<LicenseInfo> CREATOR = new Parcelable.Creator<LicenseInfo>() {
        @Override
        public LicenseInfo createFromParcel(Parcel source) {
            Intrinsics.checkNotNullParameter(source, "source");
            return new LicenseInfo(source);
        }

        @Override
        public LicenseInfo[] newArray(int size) {
            return new LicenseInfo[size];
        }
    };

    public SizeTypeEnum getMaxSize() {
        Product product = this.product;
        // Null when no product is attached.
        return product != null ? product.getMaxSize() : null;
    }

    @Override
    public SizeTypeEnum getSizeType() {
        return this.mediaSize;
    }

    @Override
    public FileTypeEnum getFileType() {
        return this.mediaFormat;
    }

    public Date getCreatedDate() {
        return this.createdDate;
    }

    /** Returns the creation date, or the current time when none is set. */
    public final Date getCreatedDateOrNow() {
        Date date = this.getCreatedDate();
        // A new Date is made on each call, so two calls on a license without a date return
        // different times.
        return date == null ? new Date() : date;
    }

    @Override
    public String getMediaId() {
        return this.mediaId;
    }

    @Override
    public long getItemId() {
        Date date = this.getCreatedDate();
        // The creation date in milliseconds, or 0 when no date is set, so licenses with equal
        // creation times share an id.
        return date != null ? date.getTime() : 0L;
    }

    @Override
    public LicenseTypeEnum getLicenseType() {
        return this.licenseType;
    }

    @Override
    public MediaTypeEnum getMediaType() {
        return this.mediaType;
    }

    public final Media2 getMediaItem() {
        return this.mediaItem;
    }

    public final Product getProduct() {
        return this.product;
    }

    public final User getUser() {
        return this.user;
    }

    @Override
    public int describeContents() {
        // 0 declares no special contents such as file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        Intrinsics.checkNotNullParameter(dest, "dest");
        // Write order is id, type ordinal, size, format, license type ordinal, product, media
        // item, date, user; the Parcel constructor reads in exactly this order.
        dest.writeString(this.getMediaId());
        MediaTypeEnum mediaType = this.getMediaType();
        // A null type is written as a null value, so the reader gets null back; otherwise the
        // ordinal is boxed, so the third constant goes out as 2.
        dest.writeValue(mediaType != null ? Integer.valueOf(mediaType.ordinal()) : null);
        dest.writeSerializable(this.getSizeType());
        dest.writeSerializable(this.getFileType());
        LicenseTypeEnum licenseType = this.getLicenseType();
        dest.writeValue(licenseType != null ? Integer.valueOf(licenseType.ordinal()) : null);
        // Product and Media2 are written as Parcelables with flags 0, while the date and user go
        // through Java serialization.
        dest.writeParcelable(this.product, 0);
        dest.writeParcelable(this.mediaItem, 0);
        dest.writeSerializable(this.getCreatedDate());
        dest.writeSerializable(this.user);
    }

    @Override
    public String toString() {
        return "License(mediaId=" + this.mediaId + ", mediaType=" + this.mediaType + ", mediaSize=" + this.mediaSize + ", mediaFormat=" + this.mediaFormat + ", licenseType=" + this.licenseType + ", product=" + this.product + ", mediaItem=" + this.mediaItem + ", createdDate=" + this.createdDate + ", user=" + this.user + ')';
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof LicenseInfo)) {
            return false;
        } else {
            LicenseInfo license = (LicenseInfo) other;
            if (!Intrinsics.areEqual(this.mediaId, license.mediaId)) {
                return false;
            } else if (this.mediaType != license.mediaType) {
                return false;
            } else if (!Intrinsics.areEqual(this.mediaSize, license.mediaSize)) {
                return false;
            } else if (!Intrinsics.areEqual(this.mediaFormat, license.mediaFormat)) {
                return false;
            } else if (this.licenseType != license.licenseType) {
                return false;
            } else if (!Intrinsics.areEqual(this.product, license.product)) {
                return false;
            } else if (!Intrinsics.areEqual(this.mediaItem, license.mediaItem)) {
                return false;
            } else if (!Intrinsics.areEqual(this.createdDate, license.createdDate)) {
                return false;
            } else {
                return Intrinsics.areEqual(this.user, license.user);
            }
        }
    }

    @Override
    public int hashCode() {
        // Each null field adds 0 before the running total is multiplied by 31, matching equals
        // over the same nine fields.
        int result = this.mediaId == null ? 0 : this.mediaId.hashCode();
        result = result * 31 + (this.mediaType == null ? 0 : this.mediaType.hashCode());
        result = result * 31 + (this.mediaSize == null ? 0 : this.mediaSize.hashCode());
        result = result * 31 + (this.mediaFormat == null ? 0 : this.mediaFormat.hashCode());
        result = result * 31 + (this.licenseType == null ? 0 : this.licenseType.hashCode());
        result = result * 31 + (this.product == null ? 0 : this.product.hashCode());
        result = result * 31 + (this.mediaItem == null ? 0 : this.mediaItem.hashCode());
        result = result * 31 + (this.createdDate == null ? 0 : this.createdDate.hashCode());
        return result * 31 + (this.user == null ? 0 : this.user.hashCode());
    }

    public LicenseInfo(String mediaId, MediaTypeEnum mediaType, SizeTypeEnum mediaSize, FileTypeEnum mediaFormat, LicenseTypeEnum licenseType, Product product,
                       Media2 mediaItem, Date createdDate, User user) {
        this.mediaSize = mediaSize;
        this.mediaId = mediaId;
        this.mediaItem = mediaItem;
        this.createdDate = createdDate;
        this.mediaType = mediaType;
        this.mediaFormat = mediaFormat;
        this.licenseType = licenseType;
        this.product = product;
        this.user = user;
    }

    public LicenseInfo(Parcel source) {
        // Java evaluates these arguments left to right, so each read happens in the order that
        // writeToParcel wrote the fields.
        this(checkParcel(source).readString(), readMediaType(source), (SizeTypeEnum) source.readSerializable(), (FileTypeEnum) source.readSerializable(),
                readLicenseType(source), (Product) source.readParcelable(Product.class.getClassLoader()), (Media2) source.readParcelable(Media2.class.getClassLoader()),
                (Date) source.readSerializable(), (User) source.readSerializable());
    }

    /**
     * Lets the null check run before the first read, since no statement may come before this(...)
     * in a constructor.
     */
    static Parcel checkParcel(Parcel source) {
        Intrinsics.checkNotNullParameter(source, "source");
        return source;
    }

    static MediaTypeEnum readMediaType(Parcel source) {
        // readValue gives back the boxed Integer or the null that writeToParcel stored.
        Object value = source.readValue(Integer.TYPE.getClassLoader());
        MediaTypeEnum type;
        if (value != null) {
            // The ordinal indexes values(), so 2 yields the third constant, and an ordinal beyond
            // the array throws ArrayIndexOutOfBoundsException.
            type = MediaTypeEnum.values()[(Integer) value];
        } else {
            type = null;
        }

        return type;
    }

    static LicenseTypeEnum readLicenseType(Parcel source) {
        Object value = source.readValue(Integer.TYPE.getClassLoader());
        LicenseTypeEnum type;
        // Same decoding as readMediaType, applied to the license type ordinal.
        if (value != null) {
            type = LicenseTypeEnum.values()[(Integer) value];
        } else {
            type = null;
        }

        return type;
    }

    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        public Companion() {
        }
    }
}
