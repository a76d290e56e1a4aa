/*
 * Holds the downloadable renditions of one image, each described by an ImageSizeDetails, plus a
 * preview held as an ImageSize. The JPEG and EPS getters fill in size and format on the stored
 * object when it is read without a size, so callers should go through the getters rather than the
 * fields to see those values. getImageSizeDetailsList gathers the seven details through the
 * getters and drops missing ones, and getLicensableImageSizeDetailsList filters that list further.
 * writeToParcel and the private Parcel constructor must handle the eight fields in the same order.
 */
package com.miririx.api.publicv2.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.miririx.api.publicv2.enums.ImageFileTypeEnum;
import com.miririx.api.publicv2.enums.ImageSizeTypeEnum;
import com.miririx.common.interfaces.ImageSizeType;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Objects;

import app.core.MediaAssets;
import com.google.gson.annotations.SerializedName;

/**
 * Implements MediaAssets so that Image.getAssets can return it directly.
 */
public class ImageAssets implements MediaAssets, Parcelable {

    @SerializedName(value = "small_jpg")
    public ImageSizeDetails smallJpg;

    @SerializedName(value = "medium_jpg")
    public ImageSizeDetails mediumJpg;

    @SerializedName(value = "huge_jpg")
    public ImageSizeDetails hugeJpg;

    @SerializedName(value = "supersize_jpg")
    public ImageSizeDetails supersizeJpg;

    @SerializedName(value = "huge_tiff")
    public ImageSizeDetails hugeTiff;

    @SerializedName(value = "supersize_tiff")
    public ImageSizeDetails supersizeTiff;

    @SerializedName(value = "vector_eps")
    public ImageSizeDetails vectorEps;

    /**
     * Typed as ImageSize rather than ImageSizeDetails, and left out of both detail lists.
     */
    @SerializedName(value = "preview_1000")
    public ImageSize preview1000;

    public ImageAssets() {
    }

    public ImageAssets(ImageSizeDetails smallJpg,
                       ImageSizeDetails mediumJpg,
                       ImageSizeDetails hugeJpg,
                       ImageSizeDetails supersizeJpg,
                       ImageSizeDetails hugeTiff,
                       ImageSizeDetails supersizeTiff,
                       ImageSizeDetails vectorEps,
                       ImageSize preview1000) {
        this.smallJpg = smallJpg;
        this.mediumJpg = mediumJpg;
        this.hugeJpg = hugeJpg;
        this.supersizeJpg = supersizeJpg;
        this.hugeTiff = hugeTiff;
        this.supersizeTiff = supersizeTiff;
        this.vectorEps = vectorEps;
        this.preview1000 = preview1000;
    }

    // Parcelable:

    public static final Creator<ImageAssets> CREATOR = new Creator<ImageAssets>() {
        @Override
        public ImageAssets createFromParcel(Parcel in) {
            return new ImageAssets(in);
        }

        @Override
        public ImageAssets[] newArray(int size) {
            return new ImageAssets[size];
        }
    };

    /**
     * Reads the eight fields in the order writeToParcel writes them; any mismatch would place each
     * later value in the wrong field.
     */
    private ImageAssets(Parcel in) {
        smallJpg = in.readParcelable(ImageSizeDetails.class.getClassLoader());
        mediumJpg = in.readParcelable(ImageSizeDetails.class.getClassLoader());
        hugeJpg = in.readParcelable(ImageSizeDetails.class.getClassLoader());
        supersizeJpg = in.readParcelable(ImageSizeDetails.class.getClassLoader());
        hugeTiff = in.readParcelable(ImageSizeDetails.class.getClassLoader());
        supersizeTiff = in.readParcelable(ImageSizeDetails.class.getClassLoader());
        vectorEps = in.readParcelable(ImageSizeDetails.class.getClassLoader());
        preview1000 = in.readParcelable(ImageSize.class.getClassLoader());
    }

    public ImageSize getSize(ImageSizeType imageSizeType) {
        return null;
    }

    public void setSize(ImageSizeType imageSizeType, ImageSize imageSize) {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Fills in SMALL and JPEG only when size is still null, and writes them into the stored
     * object, so the change persists and is also seen later through the field; when size is
     * already set, format is left as parsed even if it is null.
     */
    public ImageSizeDetails getSmallJpg() {
        if (smallJpg != null && smallJpg.size == null) {
            smallJpg.size = ImageSizeTypeEnum.SMALL;
            smallJpg.format = ImageFileTypeEnum.JPEG;
        }
        return smallJpg;
    }

    public ImageSizeDetails getMediumJpg() {
        if (mediumJpg != null && mediumJpg.size == null) {
            mediumJpg.size = ImageSizeTypeEnum.MEDIUM;
            mediumJpg.format = ImageFileTypeEnum.JPEG;
        }
        return mediumJpg;
    }

    /**
     * Maps the huge JPEG to the LARGE size type.
     */
    public ImageSizeDetails getHugeJpg() {
        if (hugeJpg != null && hugeJpg.size == null) {
            hugeJpg.size = ImageSizeTypeEnum.LARGE;
            hugeJpg.format = ImageFileTypeEnum.JPEG;
        }
        return hugeJpg;
    }

    public ImageSizeDetails getSupersizeJpg() {
        if (supersizeJpg != null && supersizeJpg.size == null) {
            supersizeJpg.size = ImageSizeTypeEnum.SUPERSIZE;
            supersizeJpg.format = ImageFileTypeEnum.JPEG;
        }
        return supersizeJpg;
    }

    /**
     * Returns the field untouched; unlike the JPEG and EPS getters it sets no size or format, so a
     * TIFF parsed without a size keeps a null size.
     */
    public ImageSizeDetails getHugeTiff() {
        return hugeTiff;
    }

    public ImageSizeDetails getSupersizeTiff() {
        return supersizeTiff;
    }

    /**
     * Same fill-in as the JPEG getters, but with VECTOR and EPS.
     */
    public ImageSizeDetails getVectorEps() {
        if (vectorEps != null && vectorEps.size == null) {
            vectorEps.size = ImageSizeTypeEnum.VECTOR;
            vectorEps.format = ImageFileTypeEnum.EPS;
        }
        return vectorEps;
    }

    public ImageSize getPreview1000() {
        return preview1000;
    }

    /**
     * Returns {@code List} of each {@link ImageSizeDetails} that is not {@code null}. Includes
     * all possible sizes and formats.
     *
     * @return {@code List} of each {@link ImageSizeDetails} that is not {@code null}.
     */
    public List<ImageSizeDetails> getImageSizeDetailsList() {
        // Goes through the getters rather than the fields, so the fill-ins run before the list is
        // built. The order is small, medium, huge and supersize JPEG, then EPS, then the two
        // TIFFs. The ArrayList copy is needed because the fixed-size list from Arrays.asList would
        // throw on removeAll.
        List<ImageSizeDetails> sizeDetailsList = new ArrayList<>(Arrays.asList(
                getSmallJpg(),
                getMediumJpg(),
                getHugeJpg(),
                getSupersizeJpg(),
                getVectorEps(),
                getHugeTiff(),
                getSupersizeTiff()));

        // Removes every null entry, so with only smallJpg and hugeTiff set the result holds two
        // elements in that order.
        sizeDetailsList.removeAll(Collections.singleton(null));
        return sizeDetailsList;
    }

    /**
     * Returns {@code List} of {@link ImageSizeDetails} that are marked as licensable from the list
     * returned by {@link ImageAssets#getImageSizeDetailsList()}. Includes all possible sizes
     * and formats.
     *
     * @return {@code List} of licensable {@link ImageSizeDetails}
     */
    public List<ImageSizeDetails> getLicensableImageSizeDetailsList() {
        List<ImageSizeDetails> sizes = new ArrayList<>();
        for (ImageSizeDetails i : getImageSizeDetailsList()) {
            // Keeps entries that have a size type and are flagged licensable; a TIFF whose size
            // was null in the JSON stays out even when it is licensable, because its getter never
            // fills the size.
            if (i != null && i.size != null && i.isLicensable) {
                sizes.add(i);
            }
        }
        return sizes;
    }

    /**
     * Needs the exact same class, then compares all eight renditions with null-safe equality.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        ImageAssets that = (ImageAssets) o;
        return Objects.equals(smallJpg, that.smallJpg) &&
                Objects.equals(mediumJpg, that.mediumJpg) &&
                Objects.equals(hugeJpg, that.hugeJpg) &&
                Objects.equals(supersizeJpg, that.supersizeJpg) &&
                Objects.equals(hugeTiff, that.hugeTiff) &&
                Objects.equals(supersizeTiff, that.supersizeTiff) &&
                Objects.equals(vectorEps, that.vectorEps) &&
                Objects.equals(preview1000, that.preview1000);
    }

    /**
     * Hashes the same eight fields that equals compares.
     */
    @Override
    public int hashCode() {
        return Objects.hash(smallJpg,
                mediumJpg,
                hugeJpg,
                supersizeJpg,
                hugeTiff,
                supersizeTiff,
                vectorEps,
                preview1000);
    }

    /**
     * The order here must match the Parcel constructor; each rendition goes through
     * writeParcelable, which also accepts null.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(this.smallJpg, flags);
        dest.writeParcelable(this.mediumJpg, flags);
        dest.writeParcelable(this.hugeJpg, flags);
        dest.writeParcelable(this.supersizeJpg, flags);
        dest.writeParcelable(this.hugeTiff, flags);
        dest.writeParcelable(this.supersizeTiff, flags);
        dest.writeParcelable(this.vectorEps, flags);
        dest.writeParcelable(this.preview1000, flags);
    }
}
