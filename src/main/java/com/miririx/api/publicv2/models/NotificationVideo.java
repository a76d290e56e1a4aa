/*
 * Video entry of a notification feed that adds one JPEG thumbnail to the notification fields and
 * serves it through the MediaAssets size lookup, acting as its own asset holder. Instances travel
 * between Android components as Parcels, so writeToParcel and the Parcel constructor must visit
 * fields in the same order. A copy constructor turns a generic NotificationMedia of video type
 * into this class.
 */
package com.miririx.api.publicv2.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.miririx.api.publicv2.enums.MediaTypeEnum;
import com.miririx.api.publicv2.enums.VideoImageSizeTypeEnum;
import com.miririx.common.interfaces.ImageSizeType;

import java.util.Date;

import app.core.MediaAssets;
import com.google.gson.annotations.SerializedName;

public class NotificationVideo extends NotificationMedia implements MediaAssets, Parcelable {

    public static final Parcelable.Creator<NotificationVideo> CREATOR = new Parcelable.Creator<NotificationVideo>() {

        @Override
        public NotificationVideo createFromParcel( Parcel source ) {

            return new NotificationVideo( source );
        }

        @Override
        public NotificationVideo[] newArray( int size ) {

            return new NotificationVideo[size];
        }
    };

    @SerializedName( value = "thumb_jpg" )
    public ImageSize thumb;

    public NotificationVideo() {

        super();
        this.type = MediaTypeEnum.VIDEO;
    }

    /**
     * Copies only id, type, date and reject reasons, so thumb stays null until setSize supplies
     * it. A null item, or one whose type is not VIDEO, throws IllegalArgumentException.
     */
    public NotificationVideo( final NotificationMedia item ) {
        if ( item == null || !MediaTypeEnum.VIDEO.equals( item.type ) ) {
            throw new IllegalArgumentException( "Media item is not a valid video: " + item );
        }

        this.id = item.id;
        this.type = item.type;
        this.addedDate = item.addedDate;
        this.rejectReasons = item.rejectReasons;
    }

    /**
     * Reads thumb, date, reject reasons, id and type in writeToParcel's order. A stored -1
     * restores a null date or a null type, and any other int indexes MediaTypeEnum.values(), so
     * the enum's declaration order must be the same on both ends.
     */
    public NotificationVideo( Parcel in ) {

        this.thumb = in.readParcelable( ImageSize.class.getClassLoader() );
        long tmpAddedDate = in.readLong();
        this.addedDate = tmpAddedDate == -1 ? null : new Date( tmpAddedDate );
        this.rejectReasons = in.createTypedArrayList( RejectReason.CREATOR );
        this.id = in.readString();
        int tmpType = in.readInt();
        this.type = tmpType == -1 ? null : MediaTypeEnum.values()[tmpType];
    }

    @Override
    public boolean equals( Object o ) {

        if ( this == o ) { return true; }

        if ( o == null || getClass() != o.getClass() ) { return false; }

        if ( !super.equals( o ) ) { return false; }

        NotificationVideo that = ( NotificationVideo )o;

        return thumb != null ? thumb.equals( that.thumb ) : that.thumb == null;
    }

    @Override
    public int describeContents() {

        return 0;
    }

    @Override
    public MediaAssets getAssets() {

        return this;
    }

    @Override
    public ImageSize getSize( ImageSizeType type ) {

        // A null type, or one from another size enum, fails instanceof and yields null; only THUMB
        // maps to a field.
        if ( !( type instanceof VideoImageSizeTypeEnum ) ) {
            return null;
        }

        if ( type == VideoImageSizeTypeEnum.THUMB ) {
            return thumb;
        } else {
            return null;
        }
    }

    @Override
    public int hashCode() {

        int result = super.hashCode();
        result = 31 * result + ( thumb != null ? thumb.hashCode() : 0 );
        return result;
    }

    @Override
    public void setSize( final ImageSizeType type, final ImageSize size ) {

        if ( type instanceof VideoImageSizeTypeEnum ) {

            VideoImageSizeTypeEnum imageSizeEnum = ( VideoImageSizeTypeEnum )type;
            if ( imageSizeEnum == VideoImageSizeTypeEnum.THUMB ) {
                this.thumb = size;
            }
        }
    }

    /**
     * The date goes out as epoch milliseconds and the type as its ordinal, each written as -1 when
     * null.
     */
    @Override
    public void writeToParcel( Parcel dest, int flags ) {

        dest.writeParcelable( this.thumb, flags );
        dest.writeLong( this.addedDate != null ? this.addedDate.getTime() : -1 );
        dest.writeTypedList( this.rejectReasons );
        dest.writeString( this.id );
        dest.writeInt( this.type == null ? -1 : this.type.ordinal() );
    }
}
