package com.miririx.api.accounts.models

import android.os.Parcelable
import app.core.a77
import com.miririx.api.accounts.enums.VerificationTypeEnum
import java.util.Date
import kotlinx.parcelize.Parcelize

/**
 * Every property is nullable, and only verified defaults to false instead of null, so a default
 * instance reads as unverified.
 */
@Parcelize
data class Verification(

	@a77("id")
	var id: Long? = null,

	@a77("user_id")
	var userId: Long? = null,

	@a77("organization_id")
	var organizationId: Long? = null,

	@a77("type")
	var type: VerificationTypeEnum? = null,

	@a77("value")
	var value: String? = null,

	@a77("is_verified")
	var verified: Boolean? = false,

	@a77("verified_time")
	var verifiedTime: Date? = null,

	@a77("create_time")
	var createTime: Date? = null,

	@a77("code")
	var code: String? = null,

	@a77("expires_at")
	var expiresAt: Date? = null,

    @a77("realm_id")
    var realmId: Long? = null,

    @a77("site_data")
    var siteData: String? = null

) : Parcelable
