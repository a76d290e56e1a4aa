/*
 * Describes a notification card that covers a span of time: a download count, a number of days,
 * optional start and end dates and a media list, all mapped from JSON by Gson and made Parcelable.
 * Each constructor call sets the inherited type to the time-interval card kind. Equality and
 * hashing first defer to the parent card and then add these five fields.
 */
package com.miririx.api.publicv2.models

import app.core.PromoCardType
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize
import java.util.Date

@Parcelize
data class TimeIntervalNotificationCard(
        @SerializedName("downloads")
        var downloads: Int = 0,

        @SerializedName("days")
        var days: Int = 0,

        @SerializedName("start")
        var startDate: Date? = null,

        @SerializedName("end")
        var endDate: Date? = null,

        @SerializedName("media")
        var mediaList: List<NotificationMedia> = mutableListOf()

) : NotificationCard() {

    /**
     * Runs on every constructor call, so callers never pass the card kind themselves.
     */
    init {
        type = PromoCardType.TIME_INTERVAL_CARD
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Requires the exact runtime class, not a subclass, and then checks the parent's fields
        // before the fields declared here.
        if (other == null || javaClass != other.javaClass) return false
        if (!super.equals(other)) return false

        val cmp = other as TimeIntervalNotificationCard?
            if (downloads != cmp?.downloads) return false
        if (days != cmp?.days) return false
        if (startDate != cmp?.startDate) return false
        if (endDate != cmp?.endDate) return false
        return !if (mediaList != null) mediaList != cmp?.mediaList else cmp?.mediaList != null
    }

    override fun hashCode(): Int {
        var result = super.hashCode()
        result = 31 * result + downloads
        result = 31 * result + days
        result = 31 * result + (startDate?.hashCode() ?: 0)
        result = 31 * result + (endDate?.hashCode() ?: 0)
        result = 31 * result + if (mediaList != null) mediaList.hashCode() else 0
        return result
    }

    /**
     * Returns the first media item, or null for an empty list; for example, a two-item list yields
     * its first item.
     */
    override fun getMedia(): Media? {
        return if (mediaList != null && !mediaList.isEmpty()) {
            mediaList!![0]
        } else null
    }

    override fun toString(): String {
        return "TimeIntervalNotificationCard(downloads=$downloads, " +
                "days=$days, " +
                "startDate=$startDate, " +
                "endDate=$endDate, " +
                "mediaList=$mediaList)"
    }

}
