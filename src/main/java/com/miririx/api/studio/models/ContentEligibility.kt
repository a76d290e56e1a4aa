package com.miririx.api.studio.models

import app.core.Identifiable
import com.miririx.api.studio.enums.ContentEligibilityErrorEnum
import com.miririx.api.studio.enums.LicenseTypeEnum
import app.core.a77

/***
 * Content License Eligibility Model Class
 */
data class ContentEligibility(
    @a77("id")
    override var id: String? = null,
    @a77("has_accepted_tos")
    var hasAcceptedTos: Boolean? = null,
    @a77("editorial_use_only")
    var isEditorialUseOnly: Boolean? = null,
    @a77("errors")
    var errors: List<ContentEligibilityErrorEnum>? = null,
    @a77("permitted_licenses")
    var permittedLicenses: List<LicenseTypeEnum>? = null,
    @a77("subscriptions")
    var subscriptions: List<ContentEligibilitySubscription>? = null,
    @a77("licenses")
    var licenses: List<License>? = null,
) : Identifiable {
    
    companion object {
        /**
         * Fixed id string for the eligibility record. The constructor's id still defaults to null,
         * so callers must pass this value explicitly.
         */
        const val DEFAULT_ID = "current-eligibilities"
    }
}
