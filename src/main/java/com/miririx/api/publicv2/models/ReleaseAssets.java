/*
 * Holds the original file details of a release under the JSON key original and parcels them as one
 * nested Parcelable. Its equality, hash and parcel form all rest on that single field.
 */
package com.miririx.api.publicv2.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class ReleaseAssets implements Parcelable {

    @SerializedName( value = "original" )
    public ReleaseAssetDetails original;

    public static final Parcelable.Creator<ReleaseAssets> CREATOR = new Parcelable.Creator<ReleaseAssets>() {

        @Override
        public ReleaseAssets createFromParcel( Parcel source ) {

            return new ReleaseAssets( source );
        }

        @Override
        public ReleaseAssets[] newArray( int size ) {

            return new ReleaseAssets[size];
        }
    };

    public ReleaseAssets() {

    }

    /**
     * The ReleaseAssetDetails class loader lets readParcelable find that class. A null written by
     * writeToParcel reads back as null.
     */
    public ReleaseAssets( Parcel in ) {

        this.original = in.readParcelable( ReleaseAssetDetails.class.getClassLoader() );
    }

    @Override
    public boolean equals( Object o ) {

        if ( this == o ) { return true; }

        if ( o == null || getClass() != o.getClass() ) { return false; }

        final ReleaseAssets that = ( ReleaseAssets )o;

        return this.original != null ? this.original.equals( that.original ) : that.original == null;
    }

    @Override
    public int hashCode() {

        // A null original hashes to 0, which matches equals, where two nulls are equal.
        return this.original != null ? this.original.hashCode() : 0;
    }

    @Override
    public int describeContents() {

        return 0;
    }

    @Override
    public void writeToParcel( Parcel dest, int flags ) {

        dest.writeParcelable( this.original, flags );
    }


}
