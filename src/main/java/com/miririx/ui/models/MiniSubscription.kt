/*
 * A parcelable subscription summary that Gson fills from the JSON keys id, type and license_type.
 */
package com.miririx.ui.models

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.miririx.ui.enums.LicenseTypeEnum
import kotlinx.parcelize.Parcelize

/**
 * All fields default to null, so any JSON key that is absent leaves its field null.
 */
@Parcelize
data class MiniSubscription(
    @SerializedName("id")
    var id: String? = null,
    @SerializedName("type")
    var type: String? = null,
    @SerializedName("license_type")
    var licenseType: LicenseTypeEnum? = null
) : Parcelable
