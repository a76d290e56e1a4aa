package com.miririx.api.contributor.models

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import app.core.a77

/**
 * Every field defaults to null, so any part of the address may be missing.
 */
@Parcelize
data class Address (
    @a77("payto_name") var paytoName: String? = null,
    @a77("line_1") var line1: String? = null,
    @a77("line_2") var line2: String? = null,
    @a77("city") var city: String? = null,
    @a77("province") var province: String? = null,
    @a77("country") var country: String? = null,
    @a77("postal_code") var postalCode: String? = null
) : Parcelable
