/*
 * Generic paged envelope that Gson fills from an API reply: a list of items of type T, the page
 * number, page size, total count and any errors. It implements Java Serializable rather than
 * Parcelable. getErrorMessages flattens the error list into one newline-separated string.
 */
package com.miririx.api.publicv2.models;

import android.text.TextUtils;

import java.io.Serializable;
import java.util.List;

import com.google.gson.annotations.SerializedName;

public class Response<T> implements Serializable {

    /**
     * The fixed serial id keeps already-serialized instances readable after compatible changes to
     * the class.
     */
    private static final long serialVersionUID = 4347785885792367770L;

    @SerializedName( value = "data" )
    public List<T> data;

    @SerializedName( value = "page" )
    public int page;

    @SerializedName( value = "per_page" )
    public int perPage;

    @SerializedName( value = "total_count" )
    public int totalCount;

    @SerializedName( value = "errors" )
    public List<Error> errors;

    public Response() {
    }

    public Response( final List<T> data, final int page, final int perPage, final int totalCount, final List<Error> errors ) {

        this.data = data;
        this.page = page;
        this.perPage = perPage;
        this.totalCount = totalCount;
        this.errors = errors;
    }

    @Override
    public boolean equals( Object o ) {

        if ( this == o ) { return true; }

        if ( o == null || getClass() != o.getClass() ) { return false; }

        final Response response = ( Response )o;

        if ( this.page != response.page ) { return false; }

        if ( this.perPage != response.perPage ) { return false; }

        if ( this.totalCount != response.totalCount ) { return false; }

        if ( this.data != null ? !this.data.equals( response.data ) : response.data != null ) { return false; }

        return this.errors != null ? this.errors.equals( response.errors ) : response.errors == null;
    }

    /**
     * Returns an empty string when errors is null or empty. Each entry adds its message when the
     * message is not null or empty. A newline is added whenever the entry's first index in the
     * list is before the last position, whether or not it had a message. For example, [a, null, b]
     * yields "a", "\n", "\n", "b", giving "a\n\nb".
     */
    public String getErrorMessages() {

        StringBuilder sb = new StringBuilder();
        if ( this.errors == null ) {
            return "";
        }
        for ( final Error error : this.errors ) {
            if ( error != null && !TextUtils.isEmpty( error.message ) ) {
                sb.append( error.message );
            }
            if ( this.errors.indexOf( error ) + 1 < this.errors.size() ) {
                sb.append( "\n" );
            }
        }
        return sb.toString();
    }

    @Override
    public int hashCode() {

        int result = this.data != null ? this.data.hashCode() : 0;
        result = 31 * result + this.page;
        result = 31 * result + this.perPage;
        result = 31 * result + this.totalCount;
        result = 31 * result + ( this.errors != null ? this.errors.hashCode() : 0 );
        return result;
    }
}
