package com.miririx.api.publicv2.models

import android.os.Parcelable
import core.BatchType
import app.core.PromoCardType
import core.isNullOrEmpty
import kotlinx.parcelize.Parcelize
import com.google.gson.annotations.SerializedName

/*
 * Notification card describing the review result of a batch of media.
 */

@Parcelize
data class BatchReviewedNotificationCard(

    /**
     * The type of batch being approved
     */
    @SerializedName("batch_type")
    var batchType: BatchType? = null,

    /**
     * Optional.
     * The unique ID of the batch being approved
     */
    @SerializedName("batch_id")
    var batchId: String? = null,

    /**
     * The total count of rejected media contained within the batch
     */
    @SerializedName("total_rejected")
    var totalRejected: Int = 0,

    /**
     * The total count of approved media contained within the batch
     */
    @SerializedName("total_approved")
    var totalApproved: Int = 0,

    /**
     * Array of approved media objects contained within the batch
     */
    @SerializedName("approved_media")
    var approvedMedia: ArrayList<NotificationMedia> = arrayListOf(),

    /**
     * Array of rejected media objects contained within the batch
     */
    @SerializedName("rejected_media")
    var rejectedMedia: ArrayList<NotificationMedia> = arrayListOf()

) : NotificationCard(), Parcelable {

    /**
     * Runs for every instance, so the card type is fixed whatever the constructor receives.
     */
    init {
        type = PromoCardType.BATCH_REVIEWED_CARD
    }

    /**
     * To get media from approved media, if not rejected media
     */
    override fun getMedia(): Media? {
        // Approved media is used only when totalApproved is positive; a non-empty approvedMedia
        // with a zero count falls through to the rejected list.
        if (totalApproved > 0) {
            if (!approvedMedia.isNullOrEmpty())
                return approvedMedia.first()
        }

        // The rejected list is checked by contents alone, regardless of totalRejected.
        if (rejectedMedia.isNotEmpty())
            return rejectedMedia.first()

        // Null when neither list supplies an item.
        return null
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false
        // The base card's state must also match, and the javaClass check above makes subclass
        // instances unequal.
        if (!super.equals(other)) return false

        other as BatchReviewedNotificationCard

        if (totalRejected != other.totalRejected) return false
        if (totalApproved != other.totalApproved) return false
        if (batchType != other.batchType) return false
        if (batchId != other.batchId) return false
        if (approvedMedia != other.approvedMedia) return false
        if (rejectedMedia != other.rejectedMedia) return false

        return true
    }

    /**
     * Must use the same fields as equals; all are mutable vars, so changing one after hashing
     * breaks set and map lookups.
     */
    override fun hashCode(): Int {
        var result = super.hashCode()
        result = 31 * result + (batchType?.hashCode() ?: 0)
        result = 31 * result + (batchId?.hashCode() ?: 0)
        result = 31 * result + totalRejected
        result = 31 * result + totalApproved
        result = 31 * result + approvedMedia.hashCode()
        result = 31 * result + rejectedMedia.hashCode()
        return result
    }

}
