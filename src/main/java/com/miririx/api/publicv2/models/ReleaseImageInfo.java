/*
 * Pairs a release id with an image size so the pair can travel in a Parcel. Unlike the other
 * models here it has no Gson mapping, and equals and hashCode treat two pairs with the same id and
 * size as the same value.
 */
package com.miririx.api.publicv2.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.miririx.common.interfaces.ImageSizeType;

public class ReleaseImageInfo implements Parcelable {

    public String releaseId;
    /**
     * Can hold any implementation of the size interface. In a Parcel it is stored with Java
     * serialization, so the concrete type must be serializable.
     */
    public ImageSizeType imageSize;

    public static final Parcelable.Creator<ReleaseImageInfo> CREATOR = new Parcelable.Creator<ReleaseImageInfo>() {

        @Override
        public ReleaseImageInfo createFromParcel( Parcel source ) {

            return new ReleaseImageInfo( source );
        }

        @Override
        public ReleaseImageInfo[] newArray( int size ) {

            return new ReleaseImageInfo[size];
        }
    };

    public ReleaseImageInfo( String releaseId, ImageSizeType imageSize ) {

        this.releaseId = releaseId;
        this.imageSize = imageSize;
    }

    /**
     * Reads the id string, then deserializes the size object and casts it back to ImageSizeType,
     * mirroring the order of writeToParcel.
     */
    public ReleaseImageInfo( Parcel in ) {

        this.releaseId = in.readString();
        this.imageSize = ( ImageSizeType )in.readSerializable();
    }

    @Override
    public boolean equals( Object o ) {

        if ( this == o ) { return true; }

        if ( o == null || getClass() != o.getClass() ) { return false; }

        final ReleaseImageInfo that = ( ReleaseImageInfo )o;

        // A null id or size matches only a null on the other side.
        if ( this.releaseId != null ? !this.releaseId.equals( that.releaseId ) : that.releaseId != null ) { return false; }

        return this.imageSize != null ? this.imageSize.equals( that.imageSize ) : that.imageSize == null;
    }

    @Override
    public int hashCode() {

        int result = this.releaseId != null ? this.releaseId.hashCode() : 0;
        result = 31 * result + ( this.imageSize != null ? this.imageSize.hashCode() : 0 );
        return result;
    }

    @Override
    public int describeContents() {

        return 0;
    }

    @Override
    public void writeToParcel( Parcel dest, int flags ) {

        dest.writeString( this.releaseId );
        dest.writeSerializable( this.imageSize );
    }
}
