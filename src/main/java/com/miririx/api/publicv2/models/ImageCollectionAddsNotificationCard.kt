/*
 * Maps an image collection adds notification card from the JSON fields count, media, days, start
 * and end.
 */
package com.miririx.api.publicv2.models

import android.os.Parcelable
import app.core.PromoCardType
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize
import java.util.Date

@Parcelize
data class ImageCollectionAddsNotificationCard(

        @SerializedName("count")
        var addsCount: Int = 0,

        @SerializedName("media")
        var notificationMedia: NotificationMedia? = null,

        @SerializedName("days")
        var days: Int = 0,

        @SerializedName("start")
        var start: Date? = null,

        @SerializedName("end")
        var end: Date? = null

) : NotificationCard(), Parcelable {

    /**
     * Stamps the inherited card type whenever an instance is constructed.
     */
    init {
        type = PromoCardType.IMAGE_COLLECTION_ADDS_CARD
    }

    /**
     * Answers the base media accessor with the media field, which is null if absent.
     */
    override fun getMedia(): Media? {
        return notificationMedia
    }

}
