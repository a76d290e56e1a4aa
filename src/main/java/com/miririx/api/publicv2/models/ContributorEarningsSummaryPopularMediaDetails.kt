/*
 * Carries one popular media item's download count and earnings total, filled by Gson from
 * snake_case keys and parcelable between Android components.
 */
package com.miririx.api.publicv2.models

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.miririx.api.publicv2.enums.MediaTypeEnum
import kotlinx.parcelize.Parcelize

/**
 * Keys missing from the JSON leave nulls or zero.
 */
@Parcelize
data class ContributorEarningsSummaryPopularMediaDetails (

    @SerializedName("id")
    var id: String? = null,

    @SerializedName("type")
    var type: MediaTypeEnum? = null,

    @SerializedName("download_count")
    var downloadCount: Long = 0,

    @SerializedName("total_amount")
    var totalAmount: Double = 0.0

) : Parcelable
