/*
 * Gson-mapped file name and format of a release asset, passed between Android components as a
 * Parcel whose two strings are written and read in the same order. ReleaseAssets nests one of
 * these as its original entry.
 */
package com.miririx.api.publicv2.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class ReleaseAssetDetails implements Parcelable {

    @SerializedName( value = "filename" )
    public String filename;

    @SerializedName( value = "format" )
    public String format;

    public static final Parcelable.Creator<ReleaseAssetDetails> CREATOR = new Parcelable.Creator<ReleaseAssetDetails>() {

        @Override
        public ReleaseAssetDetails createFromParcel( Parcel source ) {

            return new ReleaseAssetDetails( source );
        }

        @Override
        public ReleaseAssetDetails[] newArray( int size ) {

            return new ReleaseAssetDetails[size];
        }
    };

    /**
     * Leaves both fields null until Gson or the caller sets them.
     */
    public ReleaseAssetDetails() {

    }

    /**
     * Reads filename then format, matching writeToParcel; null strings come back as null.
     */
    public ReleaseAssetDetails( Parcel in ) {

        this.filename = in.readString();
        this.format = in.readString();
    }

    @Override
    public boolean equals( Object o ) {

        if ( this == o ) { return true; }

        if ( o == null || getClass() != o.getClass() ) { return false; }

        final ReleaseAssetDetails that = ( ReleaseAssetDetails )o;

        // Equality and hash both use filename and format, with a null matching only another null,
        // so the two stay consistent.
        if ( this.filename != null ? !this.filename.equals( that.filename ) : that.filename != null ) { return false; }

        return this.format != null ? this.format.equals( that.format ) : that.format == null;
    }

    @Override
    public int hashCode() {

        int result = this.filename != null ? this.filename.hashCode() : 0;
        result = 31 * result + ( this.format != null ? this.format.hashCode() : 0 );
        return result;
    }

    @Override
    public int describeContents() {

        return 0;
    }

    @Override
    public void writeToParcel( Parcel dest, int flags ) {

        dest.writeString( this.filename );
        dest.writeString( this.format );
    }


}
