/*
 * Models a collection that Gson fills from JSON and that Android passes between components as a
 * Parcelable. Equality and hashing cover every field, including the transient accessTime; Gson
 * skips that field, and it is stamped with the time the object is built. writeToParcel and the
 * Parcel constructor must keep the same field order. Dates travel as epoch milliseconds, with -1
 * meaning null. accessTime is not written, so an unparcelled copy gets a fresh timestamp and
 * generally does not equal its source.
 */
package com.miririx.api.publicv2.models;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Date;
import java.util.Objects;

import com.google.gson.annotations.SerializedName;

/**
 * Class for collection
 */
public class Collection implements Parcelable{

    @SerializedName("id")
    public String id;

    @SerializedName("name")
    public String name;

    @SerializedName("cover_item")
    public CoverItem coverItem;

    @SerializedName("share_code")
    public String shareCode;

    @SerializedName("share_url")
    public String shareUrl;

    @SerializedName("total_item_count")
    public int totalItemCount;

    @SerializedName("created_time")
    public Date createdTime;

    @SerializedName("updated_time")
    public Date updatedTime;

    @SerializedName("items_updated_time")
    public Date itemsUpdatedTime;

    /**
     * Set when the object is created by the no-argument or Parcel constructor; the full
     * constructor overwrites it with its argument, which may be null.
     */
    public transient Date accessTime = new Date();

    public Collection() {}

    public Collection(String id, String name, CoverItem coverItem, String shareCode, String shareUrl,
        int totalItemCount, Date createdTime, Date updatedTime, Date itemsUpdatedTime, Date accessTime) {
        this.id = id;
        this.name = name;
        this.coverItem = coverItem;
        this.shareCode = shareCode;
        this.shareUrl = shareUrl;
        this.totalItemCount = totalItemCount;
        this.createdTime = createdTime;
        this.updatedTime = updatedTime;
        this.itemsUpdatedTime = itemsUpdatedTime;
        this.accessTime = accessTime;
    }

    @Override public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof Collection)) return false;
        Collection that = (Collection) o;
        // Because accessTime takes part, two collections with identical server data compare
        // unequal if they were created at different moments.
        return totalItemCount == that.totalItemCount && Objects.equals(id, that.id)
            && Objects.equals(name, that.name) && Objects.equals(coverItem, that.coverItem)
            && Objects.equals(shareCode, that.shareCode) && Objects.equals(
            shareUrl, that.shareUrl) && Objects.equals(createdTime, that.createdTime)
            && Objects.equals(updatedTime, that.updatedTime) && Objects.equals(itemsUpdatedTime, that.itemsUpdatedTime)
            && Objects.equals(accessTime, that.accessTime);
    }

    @Override public int hashCode() {
        return Objects.hash(id, name, coverItem, shareCode, shareUrl, totalItemCount, createdTime, updatedTime,
            itemsUpdatedTime, accessTime);
    }

    @Override
    public int describeContents()
    {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags)
    {
        dest.writeString(id);
        dest.writeString(name);
        // The cover's own parcel format holds only its url, so a cover's other inherited fields
        // are lost here.
        dest.writeParcelable(coverItem, flags);
        dest.writeString(shareCode);
        dest.writeString(shareUrl);
        dest.writeInt(totalItemCount);
        // The -1 sentinel means a real date one millisecond before the epoch would read back as
        // null.
        dest.writeLong(createdTime != null ? createdTime.getTime() : -1);
        dest.writeLong(updatedTime != null ? updatedTime.getTime() : -1);
        dest.writeLong(itemsUpdatedTime != null ? itemsUpdatedTime.getTime() : -1);
    }

    public static final Creator<Collection> CREATOR = new Creator<Collection>() {
        @Override
        public Collection createFromParcel(Parcel source) {
            return new Collection(source);
        }

        @Override
        public Collection[] newArray(int size) {
            return new Collection[size];
        }
    };

    public Collection(Parcel in)
    {
        this.id = in.readString();
        this.name = in.readString();
        // CoverItem's class loader is passed so that readParcelable can find CoverItem's CREATOR.
        this.coverItem = in.readParcelable(CoverItem.class.getClassLoader());
        this.shareCode = in.readString();
        this.shareUrl = in.readString();
        this.totalItemCount = in.readInt();
        // The reads mirror writeToParcel exactly: strings, cover, count, then the three dates; any
        // change to one side must be made to the other.
        long tmpCreatedTime = in.readLong();
        this.createdTime = tmpCreatedTime == -1 ? null : new Date(tmpCreatedTime);
        long tmpUpdatedTime = in.readLong();
        this.updatedTime = tmpUpdatedTime == -1 ? null : new Date(tmpUpdatedTime);
        long tmpItemsUpdatedTime = in.readLong();
        this.itemsUpdatedTime = tmpItemsUpdatedTime == -1 ? null : new Date(tmpItemsUpdatedTime);
    }
}
