/*
 * Wraps a single release id that Gson reads from JSON and that travels through a Parcel as one
 * string. Two instances are equal when their ids are equal, with null ids matching each other.
 */
package com.miririx.api.publicv2.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class MiniRelease implements Parcelable {

    @SerializedName(value = "id")
    public String id;


    // Parcelable:
    public static final Creator<MiniRelease> CREATOR = new Creator<MiniRelease>() {
        @Override
        public MiniRelease createFromParcel(Parcel in) {
            return new MiniRelease(in);
        }

        @Override
        public MiniRelease[] newArray(int size) {
            return new MiniRelease[size];
        }
    };

    public MiniRelease() {
    }

    public MiniRelease(String id) {
        this.id = id;
    }

    /**
     * Copies the id of another instance; a null argument throws NullPointerException.
     */
    public MiniRelease(MiniRelease copyFrom) {
        this.id = copyFrom.id;
    }

    /**
     * Reads the one string that writeToParcel writes.
     */
    public MiniRelease(Parcel in) {
        id = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Requires the exact same class, so a subclass instance never equals a plain MiniRelease.
        if (o == null || getClass() != o.getClass()) return false;

        MiniRelease that = (MiniRelease) o;

        return id != null ? id.equals(that.id) : that.id == null;

    }

    @Override
    public int hashCode() {
        // A null id hashes to 0, consistent with equals treating two null ids as equal.
        return id != null ? id.hashCode() : 0;
    }
}
