/*
 * Full video record with description, contributor, aspect ratio, content flags, duration,
 * categories, keywords, models and the VideoAssets holding renditions and previews. All of these
 * are mapped by Gson on top of the inherited collection item fields. getAssets hands the
 * VideoAssets to MediaAssets callers, and a copy constructor narrows a generic Media of video type
 * into this class. The object moves between Android components as a Parcel, whose field order
 * writeToParcel and the Parcel constructor fix together.
 */
package com.miririx.api.publicv2.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.miririx.api.publicv2.enums.MediaTypeEnum;

import java.util.Date;
import java.util.List;
import java.util.Objects;

import app.core.MediaAssets;
import com.google.gson.annotations.SerializedName;

public class Video extends CollectionItem implements Parcelable {

    public static final Parcelable.Creator<Video> CREATOR = new Parcelable.Creator<Video>() {

        @Override
        public Video createFromParcel( Parcel source ) {

            return new Video( source );
        }

        @Override
        public Video[] newArray( int size ) {

            return new Video[size];
        }
    };

    @SerializedName( value = "description" )
    public String description;

    @SerializedName( value = "contributor" )
    public Contributor contributor;

    /**
     * Stored as a raw float. Because equals uses Float.compare, NaN equals NaN and 0.0 differs
     * from -0.0.
     */
    @SerializedName( value = "aspect" )
    public float aspect;

    @SerializedName( value = "is_editorial" )
    public boolean isEditorial;

    @SerializedName( value = "is_adult" )
    public boolean isAdult;

    @SerializedName( value = "has_model_release" )
    public boolean hasModelRelease;

    @SerializedName( value = "has_property_release" )
    public boolean hasPropertyRelease;

    @SerializedName( value = "duration" )
    public long duration;

    @SerializedName( value = "categories" )
    public List<Category> categories;

    @SerializedName( value = "keywords" )
    public List<String> keywords;

    @SerializedName( value = "assets" )
    public VideoAssets assets;

    @SerializedName( value = "models" )
    public List<Model> models;

    public Video() {

        super();
        this.type = MediaTypeEnum.VIDEO;
    }

    /**
     * Only id and type carry over, and the fields declared in this class keep their defaults
     * (null, false or 0). A null item, or one whose type is not VIDEO, throws
     * IllegalArgumentException.
     */
    public Video( final Media item ) {
        if ( item == null || !MediaTypeEnum.VIDEO.equals( item.type ) ) {
            throw new IllegalArgumentException( "Media item is not a valid video: " + item );
        }

        this.id = item.id;
        this.type = item.type;
    }

    /**
     * Restores fields in exactly writeToParcel's order. Booleans travel as bytes, where any
     * non-zero byte means true, and lists written as null come back null. A -1 long restores a
     * null added date and a -1 int a null type; any other int indexes MediaTypeEnum.values().
     */
    public Video( Parcel in ) {

        this.description = in.readString();
        this.contributor = in.readParcelable( Contributor.class.getClassLoader() );
        this.aspect = in.readFloat();
        this.isEditorial = in.readByte() != 0;
        this.isAdult = in.readByte() != 0;
        this.hasModelRelease = in.readByte() != 0;
        this.hasPropertyRelease = in.readByte() != 0;
        this.duration = in.readLong();
        this.categories = in.createTypedArrayList( Category.CREATOR );
        this.keywords = in.createStringArrayList();
        this.assets = in.readParcelable( VideoAssets.class.getClassLoader() );
        this.models = in.createTypedArrayList( Model.CREATOR );
        long tmpAddedDate = in.readLong();
        this.addedDate = tmpAddedDate == -1 ? null : new Date( tmpAddedDate );
        this.id = in.readString();
        int tmpType = in.readInt();
        this.type = tmpType == -1 ? null : MediaTypeEnum.values()[tmpType];
    }

    @Override
    public boolean equals( Object o ) {

        if ( this == o ) { return true; }

        // Using instanceof rather than a getClass check lets a subclass instance compare equal.
        // super.equals must pass before the fields declared here are compared.
        if ( !( o instanceof Video ) ) { return false; }

        if ( !super.equals( o ) ) { return false; }

        Video video = ( Video )o;
        return Float.compare( video.aspect, this.aspect ) == 0 && this.isEditorial == video.isEditorial &&
            this.isAdult == video.isAdult &&
            this.hasModelRelease == video.hasModelRelease &&
            this.hasPropertyRelease == video.hasPropertyRelease &&
            this.duration == video.duration &&
            Objects.equals( this.description, video.description ) &&
            Objects.equals( this.contributor, video.contributor ) &&
            Objects.equals( this.categories, video.categories ) &&
            Objects.equals( this.keywords, video.keywords ) &&
            Objects.equals( this.assets, video.assets ) &&
            Objects.equals( this.models, video.models );
    }

    @Override
    public int describeContents() {

        return 0;
    }

    @Override
    public MediaAssets getAssets() {

        // Returns null when the JSON had no assets.
        return this.assets;
    }

    @Override
    public int hashCode() {

        // Hashes the same fields that equals compares, boxing the primitives, with the superclass
        // hash as the first element.
        return Objects.hash( super.hashCode(), this.description, this.contributor, this.aspect,
            this.isEditorial, this.isAdult, this.hasModelRelease, this.hasPropertyRelease, this.duration,
            this.categories, this.keywords, this.assets, this.models );
    }

    @Override
    public void writeToParcel( Parcel dest, int flags ) {

        dest.writeString( this.description );
        dest.writeParcelable( this.contributor, flags );
        dest.writeFloat( this.aspect );
        dest.writeByte( this.isEditorial ? ( byte )1 : ( byte )0 );
        dest.writeByte( this.isAdult ? ( byte )1 : ( byte )0 );
        dest.writeByte( this.hasModelRelease ? ( byte )1 : ( byte )0 );
        dest.writeByte( this.hasPropertyRelease ? ( byte )1 : ( byte )0 );
        dest.writeLong( this.duration );
        dest.writeTypedList( this.categories );
        dest.writeStringList( this.keywords );
        dest.writeParcelable( this.assets, flags );
        dest.writeTypedList( this.models );
        // The added date goes out as epoch milliseconds, or -1 for null; the type goes out as its
        // ordinal, or -1 for null.
        dest.writeLong( this.addedDate != null ? this.addedDate.getTime() : -1 );
        dest.writeString( this.id );
        dest.writeInt( this.type == null ? -1 : this.type.ordinal() );
    }
}
