/*
 * Holds a postal address read from JSON: a pay-to name, two street lines, city, province, country
 * and postal code, passed around as a Parcelable.
 */
package com.miririx.api.contributor.models

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import com.google.gson.annotations.SerializedName

/**
 * Every field is nullable and defaults to null, so a missing JSON key leaves that part unset.
 */
@Parcelize
data class Address (
    @SerializedName("payto_name") var paytoName: String? = null,
    @SerializedName("line_1") var line1: String? = null,
    @SerializedName("line_2") var line2: String? = null,
    @SerializedName("city") var city: String? = null,
    @SerializedName("province") var province: String? = null,
    @SerializedName("country") var country: String? = null,
    @SerializedName("postal_code") var postalCode: String? = null
) : Parcelable
