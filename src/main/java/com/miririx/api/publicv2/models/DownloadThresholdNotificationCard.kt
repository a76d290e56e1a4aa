package com.miririx.api.publicv2.models

import android.os.Parcelable
import app.core.PromoCardType
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * manages the Download Threshold card, which has extra attributes specific to that type
 */

@Parcelize
data class DownloadThresholdNotificationCard(
        @SerializedName("threshold")
        var threshold: Int = 0, // current download threshold
        @SerializedName("downloads")
        var downloads: Int = 0, // current downloads
        @SerializedName("media")
        var notificationMedia: NotificationMedia? = null
) : NotificationCard(), Parcelable {

    /**
     * Sets the card type when the object is built, so this subclass is tagged
     * DOWNLOAD_THRESHOLD_CARD.
     */
    init {
        type = PromoCardType.DOWNLOAD_THRESHOLD_CARD
    }

    /**
     * Exposes the "media" field through the parent's getter, so callers need not know this
     * subtype.
     */
    override fun getMedia(): Media? {
        return notificationMedia
    }

}
