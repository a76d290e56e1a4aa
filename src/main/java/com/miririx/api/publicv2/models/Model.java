/*
 * Carries a model release id between screens in a Parcel and compares by that id.
 */
package com.miririx.api.publicv2.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * A person modelling in a media item, by the id of their model release.
 */
public class Model implements Parcelable {

    @SerializedName(value = "id")
    public String id;

    /**
     * Android rebuilds a Model from a Parcel through this field, which must be public, static and
     * named CREATOR.
     */
    public static final Parcelable.Creator<Model> CREATOR = new Parcelable.Creator<Model>() {
        @Override
        public Model createFromParcel(Parcel in) {
            return new Model(in);
        }

        @Override
        public Model[] newArray(int size) {
            return new Model[size];
        }
    };

    protected Model(Parcel in) {
        // Reads the one string that writeToParcel writes; if fields are added, both methods must
        // keep the same order.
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
        // instanceof lets a subclass equal a Model with the same id, and two null ids are equal.
        return this == o || o instanceof Model && java.util.Objects.equals(id, ((Model) o).id);
    }

    @Override
    public int hashCode() {
        return id != null ? id.hashCode() : 0;
    }
}
