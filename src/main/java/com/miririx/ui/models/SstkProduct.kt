/*
 * Describes a product read by Gson from JSON, with snake_case keys mapped to fields by
 * SerializedName. Every field is nullable, so a missing key simply leaves null. The class is also
 * Parcelable for passing between Android components.
 */
package com.miririx.ui.models

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.miririx.ui.enums.BusinessUnitEnum
import com.miririx.ui.enums.LicenseTypeEnum
import kotlinx.parcelize.Parcelize
import kotlinx.parcelize.RawValue

/**
 * Because formats is marked RawValue, Parcelize writes it with Parcel's generic value writing, so
 * every element must be a type Parcel can write.
 */
@Parcelize
data class SstkProduct(
        @SerializedName(value = "id")
        var id: Int?,
        @SerializedName(value = "name")
        var name: String?,
        @SerializedName(value = "title")
        var title: String?,
        @SerializedName(value = "description")
        var description: String?,
        @SerializedName(value = "prices")
        var prices: MutableMap<String, Float>?,
        @SerializedName(value = "business_unit")
        var businessUnit: BusinessUnitEnum?,
        @SerializedName(value = "allotment_count")
        var allotmentCount: Int?,
        @SerializedName(value = "allotment_credits")
        var allotmentCredits: Int?,
        @SerializedName(value = "license")
        var license: LicenseTypeEnum?,
        @SerializedName(value = "formats")
        var formats: @RawValue List<Any?>?
) : Parcelable
