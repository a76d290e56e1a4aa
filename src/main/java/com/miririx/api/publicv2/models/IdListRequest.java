/*
 * Request body that carries ids under the JSON key "ids" and can also travel as a Parcelable. The
 * single-id constructor wraps one id in a new list, while the no-argument constructor leaves ids
 * null. Equality compares the lists element by element in order.
 */
package com.miririx.api.publicv2.models;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

import com.google.gson.annotations.SerializedName;

public class IdListRequest implements Parcelable{

    @SerializedName("ids")
    public List<String> ids;

    public IdListRequest()
    {
    }

    public IdListRequest(String id)
    {
        // Neither null nor duplicate ids are checked, so a null id becomes a one-element list
        // containing null.
        this.ids = new ArrayList<>();
        this.ids.add(id);
    }

    @Override public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        IdListRequest that = (IdListRequest) o;
        return ids != null ? ids.equals(that.ids) : that.ids == null;
    }

    @Override public int hashCode() {
        return ids != null ? ids.hashCode() : 0;
    }

    @Override
    public int describeContents()
    {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags)
    {
        // A null list is written as a marker that createStringArrayList reads back as null, so
        // null round-trips.
        dest.writeStringList(this.ids);
    }

    public static final Creator<IdListRequest> CREATOR = new Creator<IdListRequest>()
    {
        @Override
        public IdListRequest createFromParcel(Parcel source)
        {
            return new IdListRequest(source);
        }

        @Override
        public IdListRequest[] newArray(int size)
        {
            return new IdListRequest[size];
        }
    };

    public IdListRequest(Parcel in)
    {
        this.ids = in.createStringArrayList();
    }
}
