/*
 * Parcelable notification filled by Gson, holding its creation time and the card parsed from the
 * JSON "message" field.
 */
package com.miririx.api.publicv2.models

import android.os.Parcelable
import app.core.ItemIdentifiable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize
import java.util.Date

@Parcelize
data class Notification(
        @SerializedName("created") var created: Date? = null,
        @SerializedName("message") var card: NotificationCard? = null,
) : Parcelable, ItemIdentifiable {
    /**
     * The media id's string hash widened to Long, or -1 when the card, its media or the id is
     * null.
     */
    override val itemId: Long
        get() = card?.getMedia()?.id?.hashCode()?.toLong() ?: -1
}
