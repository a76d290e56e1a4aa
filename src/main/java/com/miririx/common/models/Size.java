/*
 * A pixel size that Gson fills by field name and that Android can pass in a Parcel; two sizes are
 * equal when both values match.
 */
package com.miririx.common.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * A width and a height in pixels. The parcel holds the width, then the height.
 */
public class Size implements Parcelable {

    @SerializedName(value = "width")
    private int width;

    @SerializedName(value = "height")
    private int height;

    /**
     * Android looks up this static CREATOR to rebuild a Size from a parcel or to make an array of
     * them.
     */
    public static final Parcelable.Creator<Size> CREATOR = new Parcelable.Creator<Size>() {
        @Override
        public Size createFromParcel(Parcel in) {
            return new Size(in);
        }

        @Override
        public Size[] newArray(int size) {
            return new Size[size];
        }
    };

    public Size(int width, int height) {
        this.width = width;
        this.height = height;
    }

    /**
     * Reads in the same order writeToParcel writes, width then height; if either side changes its
     * order, the two dimensions come out swapped.
     */
    protected Size(Parcel in) {
        width = in.readInt();
        height = in.readInt();
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    /**
     * Returns 0 because the parcel holds no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(width);
        dest.writeInt(height);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        Size size = (Size) o;
        return width == size.width && height == size.height;
    }

    @Override
    public int hashCode() {
        // For example, 100x50 gives 31*100+50 = 3150. It uses the same two fields as equals, so
        // equal sizes always hash alike.
        return 31 * width + height;
    }
}
