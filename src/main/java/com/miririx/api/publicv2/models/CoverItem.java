/*
 * Models a collection's cover, carrying only the image URL that Gson reads from "url". Equality,
 * hashing and parcelling look at url alone, not at the id, type or added date inherited from
 * CollectionItem. Those inherited fields are therefore lost in a parcel round trip. The getClass
 * check means a CoverItem never equals an instance of another class, even a subclass.
 */
package com.miririx.api.publicv2.models;

import android.os.Parcel;
import android.os.Parcelable;

import app.core.MediaAssets;
import com.google.gson.annotations.SerializedName;

public class CoverItem extends CollectionItem implements Parcelable {

    @SerializedName("url")
    public String url;

    public CoverItem() {}

    public CoverItem(String url) {
        this.url = url;
    }

    @Override public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        CoverItem coverItem = (CoverItem) o;
        // Two covers with null urls are equal; a null url also hashes to 0.
        return url != null ? url.equals(coverItem.url) : coverItem.url == null;
    }

    @Override public int hashCode() {
        return url != null ? url.hashCode() : 0;
    }

    @Override
    public int describeContents()
    {
        return 0;
    }

    @Override
    public MediaAssets getAssets() {
        return null;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags)
    {
        dest.writeString(url);
    }

    public static final Parcelable.Creator<CoverItem> CREATOR = new Parcelable.Creator<CoverItem>() {
        @Override
        public CoverItem createFromParcel(Parcel source) {
            return new CoverItem(source);
        }

        @Override
        public CoverItem[] newArray(int size) {
            return new CoverItem[size];
        }
    };

    /**
     * Only url is read back, matching writeToParcel, so the inherited fields stay at their
     * defaults.
     */
    public CoverItem(Parcel in)
    {
        this.url = in.readString();
    }
}
