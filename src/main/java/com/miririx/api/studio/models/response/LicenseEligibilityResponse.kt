/*
 * Single-item response that yields one ContentEligibility from "data" and "included".
 */
package com.miririx.api.studio.models.response

import com.miririx.api.studio.models.ContentEligibility

class LicenseEligibilityResponse  : IncludedRelationResponse<ContentEligibility>(ContentEligibility::class.java)
