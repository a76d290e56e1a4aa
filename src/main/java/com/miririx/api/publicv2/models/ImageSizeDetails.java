/*
 * Describes one downloadable rendition of an image: pixel dimensions, file size, display name,
 * dpi, file format, licensing flag and size type, read from JSON by Gson. FILE_SIZE_COMPARATOR
 * orders renditions by fileSize by subtracting the two values and casting to int, so 2,000,000
 * against 5,000,000 gives -3,000,000 and the smaller file sorts first. The parcel form stores both
 * enums by name rather than by ordinal, and writeToParcel and the private Parcel constructor must
 * keep the same field order.
 */
package com.miririx.api.publicv2.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.miririx.api.publicv2.enums.ImageFileTypeEnum;
import com.miririx.api.publicv2.enums.ImageSizeTypeEnum;

import java.util.Comparator;
import java.util.Objects;

import com.google.gson.annotations.SerializedName;

public class ImageSizeDetails implements Parcelable {

    /**
     * Comparator that compares {@link ImageSizeDetails} instances based on their {@code fileSize} values.
     */
    public static final Comparator<ImageSizeDetails> FILE_SIZE_COMPARATOR =
            (lhs, rhs) -> (int)(lhs.fileSize - rhs.fileSize);

    @SerializedName(value = "height")
    public int height;

    @SerializedName(value = "width")
    public int width;

    /**
     * File size as a long; the comparator sorts on this value.
     */
    @SerializedName(value = "file_size")
    public long fileSize;

    @SerializedName(value = "display_name")
    public String displayName;

    @SerializedName(value = "dpi")
    public int dpi;

    @SerializedName(value = "format")
    public ImageFileTypeEnum format;

    /**
     * Checked by ImageAssets when it builds its licensable list.
     */
    @SerializedName(value = "is_licensable")
    public boolean isLicensable;

    /**
     * May be null after parsing; ImageAssets fills it in for the JPEG and EPS renditions when they
     * are read through its getters.
     */
    @SerializedName(value = "size")
    public ImageSizeTypeEnum size;

    // Parcelable:

    public static final Creator<ImageSizeDetails> CREATOR = new Creator<ImageSizeDetails>() {
        @Override
        public ImageSizeDetails createFromParcel(Parcel in) {
            return new ImageSizeDetails(in);
        }

        @Override
        public ImageSizeDetails[] newArray(int size) {
            return new ImageSizeDetails[size];
        }
    };

    public ImageSizeDetails() {
    }

    /**
     * Takes height before width, the same order the fields are written to a parcel.
     */
    public ImageSizeDetails(int imageHeight,
                            int imageWidth,
                            long fileSize,
                            String displayName,
                            int dpi,
                            ImageFileTypeEnum format,
                            boolean isLicensable,
                            ImageSizeTypeEnum size) {
        this.height = imageHeight;
        this.width = imageWidth;
        this.fileSize = fileSize;
        this.displayName = displayName;
        this.dpi = dpi;
        this.format = format;
        this.isLicensable = isLicensable;
        this.size = size;
    }

    /**
     * Reads the values in the order writeToParcel writes them; the two enums arrive as name
     * strings and are turned back into constants through fromName.
     */
    private ImageSizeDetails(Parcel in) {
        this.height = in.readInt();
        this.width = in.readInt();
        this.fileSize = in.readLong();
        this.displayName = in.readString();
        this.dpi = in.readInt();

        String format = in.readString();
        this.format = ImageFileTypeEnum.fromName(format);

        // One byte for the flag, where non-zero means true.
        this.isLicensable = in.readByte() != 0;

        String size = in.readString();
        this.size = ImageSizeTypeEnum.fromName(size);
    }

    /**
     * Uses instanceof, so an instance of any subclass with the same values compares equal; every
     * field is compared, and the enums by identity.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof ImageSizeDetails)) return false;
        ImageSizeDetails that = (ImageSizeDetails) o;
        return height == that.height &&
                width == that.width &&
                fileSize == that.fileSize &&
                dpi == that.dpi &&
                isLicensable == that.isLicensable &&
                Objects.equals(displayName, that.displayName) &&
                format == that.format &&
                size == that.size;
    }

    @Override
    public int hashCode() {
        // Hashes the same eight fields that equals checks.
        return Objects.hash(height, width, fileSize, displayName, dpi, format, isLicensable, size);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.height);
        dest.writeInt(this.width);
        dest.writeLong(this.fileSize);
        dest.writeString(this.displayName);
        dest.writeInt(this.dpi);
        // A null format is written as a null string; otherwise its name is written, which the
        // Parcel constructor decodes with fromName.
        dest.writeString(this.format == null ? null : this.format.getName());
        dest.writeByte(this.isLicensable ? (byte) 1 : (byte) 0);
        dest.writeString(this.size != null ? this.size.getName() : null);
    }
}
