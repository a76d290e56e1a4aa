/*
 * A collection item whose type is fixed to VIDEO when it is constructed and which exposes no media
 * assets. It is parcelled as added date, id and type ordinal, in that order, with -1 standing for
 * null. The Parcel constructor restores the type from the written ordinal.
 */
package com.miririx.api.publicv2.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.miririx.api.publicv2.enums.MediaTypeEnum;

import java.util.Date;

import app.core.MediaAssets;

public class CollectionVideo extends CollectionItem {

    public CollectionVideo()
    {
        this.type = MediaTypeEnum.VIDEO;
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
        dest.writeLong(addedDate != null ? addedDate.getTime() : -1);
        dest.writeString(id);
        dest.writeInt(type == null ? -1 : type.ordinal());
    }

    public static final Creator<CollectionVideo> CREATOR = new Creator<CollectionVideo>() {
        @Override
        public CollectionVideo createFromParcel(Parcel source) {
            return new CollectionVideo(source);
        }

        @Override
        public CollectionVideo[] newArray(int size) {
            return new CollectionVideo[size];
        }
    };

    public CollectionVideo(Parcel in)
    {
        // Reads fields in the same order writeToParcel writes them; changing one without the other
        // breaks unparcelling.
        long tmpAddedDate = in.readLong();
        this.addedDate = tmpAddedDate == -1 ? null : new Date(tmpAddedDate);
        this.id = in.readString();
        int tmpType = in.readInt();
        this.type = tmpType == -1 ? null : MediaTypeEnum.values()[tmpType];
    }

}
