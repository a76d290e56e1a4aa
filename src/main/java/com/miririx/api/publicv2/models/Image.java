/*
 * Models one image record as parsed by Gson from the JSON keys in its annotations, with id, type
 * and addedDate held in inherited fields. Each constructor sets the media type: the no-argument
 * and full constructors force IMAGE, the Media constructor copies it after checking it is IMAGE,
 * and the Parcel constructor takes whatever was written. writeToParcel and the Parcel constructor
 * form one round trip and must list the fields in the same order with the same encodings.
 * getAssets hands out the ImageAssets field as its MediaAssets view.
 */
package com.miririx.api.publicv2.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.miririx.api.publicv2.enums.ImageTypeEnum;
import com.miririx.api.publicv2.enums.MediaTypeEnum;

import java.util.Date;
import java.util.List;
import java.util.Objects;

import app.core.MediaAssets;
import com.google.gson.annotations.SerializedName;

public class Image extends CollectionItem implements Parcelable {

    @SerializedName(value = "description")
    public String description;

    @SerializedName(value = "contributor")
    public Contributor contributor;

    @SerializedName(value = "aspect")
    public float aspect;

    @SerializedName(value = "image_type")
    public ImageTypeEnum imageType;

    @SerializedName(value = "is_editorial")
    public boolean isEditorial;

    @SerializedName(value = "is_adult")
    public boolean isAdult;

    @SerializedName(value = "is_illustration")
    public boolean isIllustration;

    @SerializedName(value = "has_model_release")
    public boolean hasModelRelease;

    @SerializedName(value = "has_property_release")
    public boolean hasPropertyRelease;

    @SerializedName(value = "releases")
    public List<String> releases;

    @SerializedName(value = "categories")
    public List<Category> categories;

    @SerializedName(value = "keywords")
    public List<String> keywords;

    @SerializedName(value = "assets")
    public ImageAssets assets;

    @SerializedName(value = "models")
    public List<Model> models;

    @SerializedName(value = "format")
    public ImageSizeDetails format;

    // Parcelable:
    public static final Creator<Image> CREATOR = new Creator<Image>() {
        // Rebuilds an Image through the Parcel constructor, so it reads exactly what writeToParcel
        // wrote.
        @Override
        public Image createFromParcel(Parcel in) {
            return new Image(in);
        }

        @Override
        public Image[] newArray(int size) {
            return new Image[size];
        }
    };

    /**
     * Marks the record as an image; every other field keeps its Java default until assigned.
     */
    public Image() {
        super();
        this.type = MediaTypeEnum.IMAGE;
    }

    /**
     * Copies only id and type, so description, assets, lists and flags stay null, false or 0. A
     * null media or one whose type is not IMAGE throws IllegalArgumentException instead of
     * building a partial record.
     */
    public Image(Media media) {
        super();
        if (media != null && MediaTypeEnum.IMAGE.equals(media.type)) {
            this.id = media.id;
            this.type = media.type;
        } else {
            throw new IllegalArgumentException("Media item is not a valid image: " + media);
        }
    }

    public Image(String id,
                 Date addedDate,
                 String description,
                 Contributor contributor,
                 float aspect,
                 ImageTypeEnum imageType,
                 boolean isEditorial,
                 boolean isAdult,
                 boolean isIllustration,
                 boolean hasModelRelease,
                 boolean hasPropertyRelease,
                 List<String> releases,
                 List<Category> categories,
                 List<String> keywords,
                 ImageAssets assets,
                 List<Model> models,
                 ImageSizeDetails format) {
        super();
        this.type = MediaTypeEnum.IMAGE;

        this.id = id;
        this.addedDate = addedDate;
        this.description = description;
        this.contributor = contributor;
        this.aspect = aspect;
        this.imageType = imageType;
        this.isEditorial = isEditorial;
        this.isAdult = isAdult;
        this.isIllustration = isIllustration;
        this.hasModelRelease = hasModelRelease;
        this.hasPropertyRelease = hasPropertyRelease;
        this.releases = releases;
        this.categories = categories;
        this.keywords = keywords;
        this.assets = assets;
        this.models = models;
        this.format = format;
    }

    /**
     * Reads each value in the exact order writeToParcel writes it; adding, removing or moving a
     * field on one side without the other shifts every later read onto the wrong bytes.
     */
    public Image(Parcel in) {
        this.description = in.readString();
        this.contributor = in.readParcelable(Contributor.class.getClassLoader());
        this.aspect = in.readFloat();
        int imageTypeIndex = in.readInt();
        // -1 stands for a null enum; any other number is an ordinal, so ordinal 2 comes back as
        // values()[2], which holds only while both sides use the same constant order.
        this.imageType = imageTypeIndex == -1 ? null : ImageTypeEnum.values()[imageTypeIndex];
        // Each flag is one byte, where any non-zero value reads as true.
        this.isEditorial = in.readByte() != 0;
        this.isAdult = in.readByte() != 0;
        this.isIllustration = in.readByte() != 0;
        this.hasModelRelease = in.readByte() != 0;
        this.hasPropertyRelease = in.readByte() != 0;
        this.releases = in.createStringArrayList();
        this.categories = in.createTypedArrayList(Category.CREATOR);
        this.keywords = in.createStringArrayList();
        this.assets = in.readParcelable(ImageAssets.class.getClassLoader());
        this.models = in.createTypedArrayList(Model.CREATOR);
        this.format = in.readParcelable(ImageSizeDetails.class.getClassLoader());
        long tmpDate = in.readLong();
        // -1 marks a null date, matching writeToParcel; other values are milliseconds since the
        // epoch.
        this.addedDate = tmpDate == -1 ? null : new Date(tmpDate);
        this.id = in.readString();
        int tmpType = in.readInt();
        // Unlike the constructors used from code, the type is restored as written, including null.
        this.type = tmpType == -1 ? null : MediaTypeEnum.values()[tmpType];
    }

    /**
     * Requires another Image and equal inherited state through super.equals, then compares every
     * field declared here; aspect uses Float.compare, so two NaN values match while 0.0f and -0.0f
     * do not.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof Image)) return false;
        if (!super.equals(o)) return false;
        Image image = (Image) o;
        return Float.compare(image.aspect, aspect) == 0 &&
                isEditorial == image.isEditorial &&
                isAdult == image.isAdult &&
                isIllustration == image.isIllustration &&
                hasModelRelease == image.hasModelRelease &&
                hasPropertyRelease == image.hasPropertyRelease &&
                Objects.equals(description, image.description) &&
                Objects.equals(contributor, image.contributor) &&
                imageType == image.imageType &&
                Objects.equals(releases, image.releases) &&
                Objects.equals(categories, image.categories) &&
                Objects.equals(keywords, image.keywords) &&
                Objects.equals(assets, image.assets) &&
                Objects.equals(models, image.models) &&
                Objects.equals(format, image.format);
    }

    /**
     * Returns the assets field as is, which is null when no assets were parsed or assigned.
     */
    @Override
    public MediaAssets getAssets() {
        return assets;
    }

    /**
     * Hashes the superclass hash together with the same fields equals checks, so equal images give
     * equal hashes.
     */
    @Override
    public int hashCode() {
        return Objects.hash(super.hashCode(), description, contributor, aspect, imageType, isEditorial,
                isAdult, isIllustration, hasModelRelease, hasPropertyRelease, releases, categories,
                keywords, assets, models, format);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes fields in the order the Parcel constructor reads them: enums as ordinals with -1 for
     * null, booleans as single bytes, and nested objects through writeParcelable so readParcelable
     * can rebuild them with their class loaders.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.description);
        dest.writeParcelable(this.contributor, flags);
        dest.writeFloat(this.aspect);
        dest.writeInt(this.imageType == null ? -1 : this.imageType.ordinal());
        dest.writeByte(this.isEditorial ? (byte) 1 : (byte) 0);
        dest.writeByte(this.isAdult ? (byte) 1 : (byte) 0);
        dest.writeByte(this.isIllustration ? (byte) 1 : (byte) 0);
        dest.writeByte(this.hasModelRelease ? (byte) 1 : (byte) 0);
        dest.writeByte(this.hasPropertyRelease ? (byte) 1 : (byte) 0);
        dest.writeStringList(this.releases);
        dest.writeTypedList(this.categories);
        dest.writeStringList(this.keywords);
        dest.writeParcelable(this.assets, flags);
        dest.writeTypedList(this.models);
        dest.writeParcelable(this.format, flags);
        // A null date becomes -1, the marker the Parcel constructor checks for.
        dest.writeLong(this.addedDate != null ? this.addedDate.getTime() : -1);
        dest.writeString(this.id);
        dest.writeInt(this.type == null ? -1 : this.type.ordinal());
    }
}
