/*
 * Base for the entries of a collection, adding to Media the time an entry was added. Gson reads
 * that time from "added_time" or the alternate key "added_date". Equality and hashing extend
 * Media's own with this date.
 */
package com.miririx.api.publicv2.models;

import java.util.Date;
import java.util.Objects;

import com.google.gson.annotations.SerializedName;

/**
 * Class for collection item
 */
public abstract class CollectionItem extends Media {

    @SerializedName(alternate = {"added_date"}, value = "added_time")
    public Date addedDate;

    @Override public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof CollectionItem)) return false;
        if (!super.equals(o)) return false;
        CollectionItem that = (CollectionItem) o;
        return Objects.equals(addedDate, that.addedDate);
    }

    @Override public int hashCode() {
        return Objects.hash(super.hashCode(), addedDate);
    }
}
