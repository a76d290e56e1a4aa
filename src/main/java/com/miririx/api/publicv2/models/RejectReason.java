/*
 * Gson-mapped reason code, title and description attached to a rejected media item. It is also
 * parcelable, so NotificationVideo can write its list with writeTypedList and rebuild it through
 * CREATOR.
 */
package com.miririx.api.publicv2.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class RejectReason implements Parcelable {

    /**
     * Parcel.createTypedArrayList uses this to rebuild each list entry.
     */
    public static final Parcelable.Creator<RejectReason> CREATOR = new Parcelable.Creator<RejectReason>() {

        @Override
        public RejectReason createFromParcel( Parcel source ) {

            return new RejectReason( source );
        }

        @Override
        public RejectReason[] newArray( int size ) {

            return new RejectReason[size];
        }
    };

    @SerializedName( value = "code" )
    public String code;

    @SerializedName( value = "title" )
    public String title;

    @SerializedName( value = "description" )
    public String description;

    /**
     * Sets all three fields as given, nulls included.
     */
    public RejectReason( String code, String title, String description ) {

        this.code = code;
        this.title = title;
        this.description = description;
    }

    /**
     * Reads code, title and description in the order writeToParcel writes them; changing the order
     * on only one side scrambles the fields.
     */
    public RejectReason( Parcel in ) {

        this.code = in.readString();
        this.title = in.readString();
        this.description = in.readString();
    }

    @Override
    public boolean equals( Object o ) {

        if ( this == o ) { return true; }

        if ( o == null || getClass() != o.getClass() ) { return false; }

        final RejectReason that = ( RejectReason )o;

        // Fields compare null-safely: two nulls match, but a null and a value do not.
        if ( this.code != null ? !this.code.equals( that.code ) : that.code != null ) { return false; }

        if ( this.title != null ? !this.title.equals( that.title ) : that.title != null ) { return false; }

        return this.description != null ? this.description.equals( that.description ) : that.description == null;
    }

    @Override
    public int hashCode() {

        // Folds the three fields with factor 31, counting null as 0. For example, code "a" with
        // null title and description gives 97, then 3007, then 93217.
        int result = this.code != null ? this.code.hashCode() : 0;
        result = 31 * result + ( this.title != null ? this.title.hashCode() : 0 );
        result = 31 * result + ( this.description != null ? this.description.hashCode() : 0 );
        return result;
    }

    @Override
    public int describeContents() {

        return 0;
    }

    @Override
    public void writeToParcel( Parcel dest, int flags ) {

        dest.writeString( this.code );
        dest.writeString( this.title );
        dest.writeString( this.description );
    }
}
