/*
 * Extends the Size base with a URL for one image rendition. Width and height live in Size; this
 * class appends the url after the superclass data when parceling and extends equals and hashCode
 * with it.
 */
package com.miririx.api.publicv2.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.miririx.common.models.Size;

import com.google.gson.annotations.SerializedName;

public class ImageSize extends Size {

    @SerializedName(value = "url")
    private String url;


    // Parcelable:

    public static final Parcelable.Creator<ImageSize> CREATOR = new Parcelable.Creator<ImageSize>() {
        @Override
        public ImageSize createFromParcel(Parcel in) {
            return new ImageSize(in);
        }

        @Override
        public ImageSize[] newArray(int size) {
            return new ImageSize[size];
        }
    };


    /**
     * A 0 by 0 size with a null url.
     */
    public ImageSize() {
        super(0, 0);
    }

    public ImageSize(int width, int height, String url) {
        super(width, height);
        this.url = url;
    }

    /**
     * super(in) must consume exactly what super.writeToParcel writes, because the url is read
     * right after it.
     */
    public ImageSize(Parcel in) {
        super(in);
        url = in.readString();
    }

    public String getUrl() {
        return url;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Superclass data first, then the url, matching the Parcel constructor.
        super.writeToParcel(dest, flags);
        dest.writeString(url);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        if (!super.equals(o)) return false;

        ImageSize imageSize = (ImageSize) o;

        // Null-safe: two null urls match, while a null and a non-null url do not.
        return url != null ? url.equals(imageSize.url) : imageSize.url == null;

    }

    @Override
    public int hashCode() {
        int result = super.hashCode();
        // Combines with the superclass hash using the usual factor 31; a null url adds 0, so the
        // result is then just 31 times the superclass hash.
        result = 31 * result + (url != null ? url.hashCode() : 0);
        return result;
    }
}
