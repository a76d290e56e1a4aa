/*
 * Gson-mapped coupon holding a name, a type and a code, each a non-null string.
 */
package com.miririx.api.studio.models

import com.google.gson.annotations.SerializedName

data class Coupon (
    @SerializedName("name")
    var name: String,
    @SerializedName("type")
    var type: String,
    @SerializedName("coupon_code")
    var couponCode: String
)
