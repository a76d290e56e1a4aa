/*
 * Holds one media item's approval, addition and update dates plus its download count and total
 * earnings, mapped by Gson from JSON keys.
 */
package com.miririx.api.publicv2.models

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import java.util.Date
import kotlinx.parcelize.Parcelize

/**
 * approvedDate is read from the approved_datetime key, not approved_date.
 */
@Parcelize
data class ContributorMediaEarnings(

    @SerializedName("approved_datetime")
    var approvedDate: Date? = null,

    @SerializedName("added_date")
    var addedDate: Date? = null,

    @SerializedName("last_update_date")
    var lastUpdateDate: Date? = null,

    @SerializedName("download_count")
    var downloadCount: Long = 0,

    @SerializedName("total_amount")
    var totalAmount: Double = 0.0
) : Parcelable
