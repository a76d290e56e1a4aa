/*
 * Abstract media model that adds the time an item was added and the reasons it was rejected, both
 * filled by Gson from JSON. Its equals and hashCode first defer to the superclass and then fold in
 * these two fields, and subclasses chain onto them the same way.
 */
package com.miririx.api.publicv2.models;

import java.util.Date;
import java.util.List;
import java.util.Objects;

import com.google.gson.annotations.SerializedName;

public abstract class NotificationMedia extends Media {

    /**
     * Gson reads the date from either JSON key but writes it under added_time.
     */
    @SerializedName(
        value = "added_time",
        alternate = "added_date"
    )
    public Date addedDate;

    @SerializedName("reject_reasons")
    public List<RejectReason> rejectReasons;

    public NotificationMedia() {
        super();
    }

    @Override
    public boolean equals( Object o ) {

        if ( this == o ) { return true; }

        if ( o == null || getClass() != o.getClass() ) { return false; }

        if ( !super.equals( o ) ) { return false; }

        NotificationMedia that = ( NotificationMedia )o;

        if ( !Objects.equals( addedDate, that.addedDate ) ) { return false; }
        return Objects.equals( rejectReasons, that.rejectReasons );
    }

    @Override
    public int hashCode() {

        int result = super.hashCode();
        result = 31 * result + ( addedDate != null ? addedDate.hashCode() : 0 );
        result = 31 * result + ( rejectReasons != null ? rejectReasons.hashCode() : 0 );
        return result;
    }
}
