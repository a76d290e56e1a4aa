/*
 * Gson model of a postal address in which every field is optional and mutable, so JSON keys that
 * are absent keep null.
 */
package com.miririx.api.studio.models

import com.google.gson.annotations.SerializedName

/**
 * As a data class, equality and hashing compare all nine fields, organizationId included.
 */
data class Address(
        @SerializedName("name")
        var name: String? = null,
        @SerializedName("address1")
        var address1: String? = null,
        @SerializedName("address2")
        var address2: String? = null,
        @SerializedName("city")
        var city: String? = null,
        @SerializedName("state")
        var state: String? = null,
        @SerializedName("zip")
        var zip: String? = null,
        @SerializedName("country")
        var country: String? = null,
        @SerializedName("company")
        var company: String? = null,
        @SerializedName("organization_id")
        var organizationId: String? = null
) {

}
