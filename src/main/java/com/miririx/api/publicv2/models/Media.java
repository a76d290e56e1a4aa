/*
 * Base type for media records identified by an id and a media type, both read from JSON. Equality
 * and hashCode cover both fields, while getItemId depends on the id alone, and each subclass
 * supplies its own assets through getAssets.
 */
package com.miririx.api.publicv2.models;

import android.os.Parcelable;

import com.miririx.api.publicv2.enums.MediaTypeEnum;

import java.util.Objects;

import app.core.MediaAssets;
import app.core.ItemIdentifiable;
import com.google.gson.annotations.SerializedName;

public abstract class Media implements Parcelable, ItemIdentifiable {

    @SerializedName(value = "id")
    public String id;

    /**
     * Gson fills this from either "type" or "media_type".
     */
    @SerializedName(value = "type", alternate = "media_type")
    public MediaTypeEnum type;

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof Media)) return false;
        Media media = (Media) o;
        return Objects.equals(id, media.id) &&
                type == media.type;
    }

    /**
     * Hashes only the id into an int and widens it to long, so records of different types with the
     * same id share an item id; a null id yields 31.
     */
    @Override
    public long getItemId() {
        return Objects.hash(id);
    }

    @Override
    public int hashCode() {
        return Objects.hash(id, type);
    }

    /**
     * Each subclass returns its own asset holder; Image returns its ImageAssets.
     */
    public abstract MediaAssets getAssets();
}
