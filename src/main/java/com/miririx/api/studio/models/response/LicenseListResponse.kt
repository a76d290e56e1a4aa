/*
 * List response whose License items are built from "data" and "included".
 */
package com.miririx.api.studio.models.response

import com.miririx.api.studio.models.License

class LicenseListResponse : IncludedListRelationResponse<License>(License::class.java)
