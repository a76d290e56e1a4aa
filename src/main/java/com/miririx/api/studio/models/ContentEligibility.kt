/*
 * Models license eligibility for content, with Gson mapping JSON keys onto nullable fields: the
 * terms and editorial-use flags, enum lists of errors and permitted license types, subscriptions,
 * and licenses. A companion constant provides a fixed id value.
 */
package com.miririx.api.studio.models

import app.core.Identifiable
import com.miririx.api.studio.enums.ContentEligibilityErrorEnum
import com.miririx.api.studio.enums.LicenseTypeEnum
import com.google.gson.annotations.SerializedName

/***
 * Content License Eligibility Model Class
 */
data class ContentEligibility(
    @SerializedName("id")
    override var id: String? = null,
    @SerializedName("has_accepted_tos")
    var hasAcceptedTos: Boolean? = null,
    @SerializedName("editorial_use_only")
    var isEditorialUseOnly: Boolean? = null,
    @SerializedName("errors")
    var errors: List<ContentEligibilityErrorEnum>? = null,
    @SerializedName("permitted_licenses")
    var permittedLicenses: List<LicenseTypeEnum>? = null,
    @SerializedName("subscriptions")
    var subscriptions: List<ContentEligibilitySubscription>? = null,
    @SerializedName("licenses")
    var licenses: List<License>? = null,
) : Identifiable {
    
    companion object {
        /**
         * This is a compile-time constant, so its text is inlined wherever it is referenced.
         */
        const val DEFAULT_ID = "current-eligibilities"
    }
}
