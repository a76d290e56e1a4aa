/*
 * Describes one verification of a given type and value for a user or organization. Gson maps it
 * from snake_case JSON, and Parcelize lets Android components pass it.
 */
package com.miririx.api.accounts.models

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.miririx.api.accounts.enums.VerificationTypeEnum
import java.util.Date
import kotlinx.parcelize.Parcelize

/**
 * Every property is nullable with a default, so any key may be absent. verified starts as false
 * rather than null and reads the is_verified key.
 */
@Parcelize
data class Verification(

	@SerializedName("id")
	var id: Long? = null,

	@SerializedName("user_id")
	var userId: Long? = null,

	@SerializedName("organization_id")
	var organizationId: Long? = null,

	@SerializedName("type")
	var type: VerificationTypeEnum? = null,

	@SerializedName("value")
	var value: String? = null,

	@SerializedName("is_verified")
	var verified: Boolean? = false,

	@SerializedName("verified_time")
	var verifiedTime: Date? = null,

	@SerializedName("create_time")
	var createTime: Date? = null,

	@SerializedName("code")
	var code: String? = null,

	@SerializedName("expires_at")
	var expiresAt: Date? = null,

    @SerializedName("realm_id")
    var realmId: Long? = null,

    @SerializedName("site_data")
    var siteData: String? = null

) : Parcelable
