/*
 * Models one error entry from the API: a code, a message, a path and a list of untyped items,
 * filled by Gson and passed as a Parcelable. Equality compares all four fields null-safely and
 * requires the exact same class. The hash folds them in the same order, multiplying by 31 at each
 * step. Writing and reading keep code, message, path and items in the same order.
 */
package com.miririx.api.publicv2.models;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

import com.google.gson.annotations.SerializedName;

public class Error implements Parcelable{

    @SerializedName("code")
    public String code;

    @SerializedName("message")
    public String message;

    @SerializedName("path")
    public String path;

    @SerializedName(value = "items")
    public List<Object> items;

    public Error() {
    }

    public Error(String code, String message, String path, List<Object> items) {
        this.code = code;
        this.message = message;
        this.path = path;
        this.items = items;
    }

    @Override public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        Error error = (Error) o;

        if (code != null ? !code.equals(error.code) : error.code != null) return false;
        if (message != null ? !message.equals(error.message) : error.message != null) return false;
        if (path != null ? !path.equals(error.path) : error.path != null) return false;
        return items != null ? items.equals(error.items) : error.items == null;
    }

    @Override public int hashCode() {
        // For example, with only code set, the result is code.hashCode() multiplied by 31 three
        // times, since the null fields add 0.
        int result = code != null ? code.hashCode() : 0;
        result = 31 * result + (message != null ? message.hashCode() : 0);
        result = 31 * result + (path != null ? path.hashCode() : 0);
        result = 31 * result + (items != null ? items.hashCode() : 0);
        return result;
    }

    @Override
    public int describeContents()
    {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags)
    {
        dest.writeString(this.code);
        dest.writeString(this.message);
        dest.writeString(this.path);
        // Each element goes through Parcel's generic value writer, so every item must be a type
        // that Parcel can write.
        dest.writeList(this.items);
    }

    public static Parcelable.Creator<Error> CREATOR = new Parcelable.Creator<Error>() {
        @Override
        public Error createFromParcel(Parcel source) {
            return new Error(source);
        }

        @Override
        public Error[] newArray(int size) {
            return new Error[size];
        }
    };

    public Error(Parcel in)
    {
        this.code = in.readString();
        this.message = in.readString();
        this.path = in.readString();
        // A fresh list is always created before reading, so an error parcelled with null items
        // comes back with an empty list.
        this.items = new ArrayList<Object>();
        in.readList(this.items, Object.class.getClassLoader());
    }

}
