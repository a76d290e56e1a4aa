package com.miririx.api.studio.models

import app.core.JsonName

/**
 * All three fields are non-null and required at construction.
 */
data class Coupon (
    @JsonName("name")
    var name: String,
    @JsonName("type")
    var type: String,
    @JsonName("coupon_code")
    var couponCode: String
)
