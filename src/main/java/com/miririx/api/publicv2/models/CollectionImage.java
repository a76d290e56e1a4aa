/*
 * A collection item whose type is fixed to IMAGE when it is constructed and which exposes no media
 * assets. It travels in a parcel as added date, id and type ordinal, in that order. The Parcel
 * constructor restores the type from the ordinal rather than forcing IMAGE. The copy constructor
 * turns any collection item into an image entry, keeping only its id and added date.
 */
package com.miririx.api.publicv2.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.miririx.api.publicv2.enums.MediaTypeEnum;

import java.util.Date;

import app.core.MediaAssets;

public class CollectionImage extends CollectionItem {

    public CollectionImage()
    {
        this.type = MediaTypeEnum.IMAGE;
    }

    /**
     * Copies only id and addedDate from the given item; the type is always IMAGE.
     */
    public CollectionImage(CollectionItem collectionItem) {
        this.type = MediaTypeEnum.IMAGE;
        this.id = collectionItem.id;
        this.addedDate = collectionItem.addedDate;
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
        // The order must match the Parcel constructor; -1 stands for a null date or a null type.
        dest.writeLong(addedDate != null ? addedDate.getTime() : -1);
        dest.writeString(id);
        dest.writeInt(type == null ? -1 : type.ordinal());
    }

    public static final Parcelable.Creator<CollectionImage> CREATOR = new Parcelable.Creator<CollectionImage>() {
        @Override
        public CollectionImage createFromParcel(Parcel source) {
            return new CollectionImage(source);
        }

        @Override
        public CollectionImage[] newArray(int size) {
            return new CollectionImage[size];
        }
    };

    public CollectionImage(Parcel in)
    {
        long tmpAddedDate = in.readLong();
        this.addedDate = tmpAddedDate == -1 ? null : new Date(tmpAddedDate);
        this.id = in.readString();
        int tmpType = in.readInt();
        // The ordinal indexes MediaTypeEnum.values(), so writer and reader must agree on the
        // enum's declaration order.
        this.type = tmpType == -1 ? null : MediaTypeEnum.values()[tmpType];
    }
}
