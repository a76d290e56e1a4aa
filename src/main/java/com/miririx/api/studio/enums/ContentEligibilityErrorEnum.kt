/*
 * Lists the reasons content can be refused, each with a numeric id and a text name, plus lookups
 * by either one. Gson uses the @SerializedName value, which is lower snake case for most
 * constants. The display name returned by getName is upper case for ids 0 to 13 and lower case
 * from 14 on. So JSON text and fromName input are not always the same string.
 */
package com.miririx.api.studio.enums

import com.google.gson.annotations.SerializedName
import com.miririx.common.interfaces.NamedEnum

public enum class ContentEligibilityErrorEnum(public val id: kotlin.Int,private val displayName: String) : NamedEnum {

	/**
	 * The JSON name here is lower case, while the four constants after it use upper-case JSON
	 * names equal to their display names.
	 */
	@SerializedName("no_valid_license_agreement")
	NO_VALID_LICENSE_AGREEMENT(0, "NO_VALID_LICENSE_AGREEMENT"),

	@SerializedName("INCOMPATIBLE_LICENSE")
	INCOMPATIBLE_LICENSE(1, "INCOMPATIBLE_LICENSE"),

	@SerializedName("NO_ELIGIBLE_SUBSCRIPTIONS")
	NO_ELIGIBLE_SUBSCRIPTIONS(2, "NO_ELIGIBLE_SUBSCRIPTIONS"),

	@SerializedName("NO_ENABLED_SUBSCRIPTIONS")
	NO_ENABLED_SUBSCRIPTIONS(3, "NO_ENABLED_SUBSCRIPTIONS"),

	@SerializedName("MEDIA_NOT_AVAILABLE")
	MEDIA_NOT_AVAILABLE(4, "MEDIA_NOT_AVAILABLE"),

	@SerializedName("rightsholder_not_found")
	RIGHTSHOLDER_NOT_FOUND(5, "RIGHTSHOLDER_NOT_FOUND"),

	@SerializedName("rightsholder_opted_out")
	RIGHTSHOLDER_OPTED_OUT(6, "RIGHTSHOLDER_OPTED_OUT"),

	@SerializedName("validation_failure")
	VALIDATION_FAILURE(7, "VALIDATION_FAILURE"),

	@SerializedName("missing_profile")
	MISSING_PROFILE(8, "MISSING_PROFILE"),

	@SerializedName("media_type_unknown")
	MEDIA_TYPE_UNKNOWN(9, "MEDIA_TYPE_UNKNOWN"),

	@SerializedName("not_authorized")
	NOT_AUTHORIZED(10, "NOT_AUTHORIZED"),

	@SerializedName("access_token_revoked")
	ACCESS_TOKEN_REVOKED(11, "ACCESS_TOKEN_REVOKED"),

	@SerializedName("licensee_not_found")
	LICENSEE_NOT_FOUND(12, "LICENSEE_NOT_FOUND"),

	@SerializedName("unknown_error")
	UNKNOWN_ERROR(13, "UNKNOWN_ERROR"),

	/**
	 * From this constant on, the display name matches the JSON name exactly.
	 */
	@SerializedName("licensee_disabled")
	LICENSEE_DISABLED(14, "licensee_disabled"),

	@SerializedName("content_is_not_available")
	CONTENT_IS_NOT_AVAILABLE(15, "content_is_not_available"),

	@SerializedName("out_of_credits")
	OUT_OF_CREDITS(16, "out_of_credits"),

	@SerializedName("subscription_not_found")
	SUBSCRIPTION_NOT_FOUND(17, "subscription_not_found"),

	@SerializedName("subscription_expired")
	SUBSCRIPTION_EXPIRED(18, "subscription_expired"),

	@SerializedName("subscription_incompatible")
	SUBSCRIPTION_INCOMPATIBLE(19, "subscription_incompatible"),

	@SerializedName("invalid_billing_entity")
	INVALID_BILLING_ENTITY(20, "invalid_billing_entity"),

	@SerializedName("missing_metadata_fields")
	MISSING_METADATA_FIELDS(21, "missing_metadata_fields"),

	@SerializedName("incorrect_proof_of_purchase")
	INCORRECT_PROOF_OF_PURCHASE(22, "incorrect_proof_of_purchase"),

	@SerializedName("user_token_invalid")
	USER_TOKEN_INVALID(23, "user_token_invalid"),

	@SerializedName("invalid_proof_of_transaction")
	INVALID_PROOF_OF_TRANSACTION(24, "invalid_proof_of_transaction"),

	@SerializedName("invalid_namespace")
	INVALID_NAMESPACE(25, "invalid_namespace"),

	@SerializedName("invalid_content_type")
	INVALID_CONTENT_TYPE(26, "invalid_content_type"),

	@SerializedName("licensing_limit_reached")
	LICENSING_LIMIT_REACHED(27, "licensing_limit_reached"),

	@SerializedName("contributor_not_found")
	CONTRIBUTOR_NOT_FOUND(28, "contributor_not_found"),

	@SerializedName("size_not_available")
	SIZE_NOT_AVAILABLE(29, "size_not_available"),

	@SerializedName("contributor_inactive")
	CONTRIBUTOR_INACTIVE(30, "contributor_inactive"),

	@SerializedName("media_not_approved")
	MEDIA_NOT_APPROVED(31, "media_not_approved"),

	@SerializedName("contributor_opted_out")
	CONTRIBUTOR_OPTED_OUT(32, "contributor_opted_out");

	override fun getName(): String {
		return displayName
	}

	companion object {

		@JvmStatic
		public fun fromId(id: Int): ContentEligibilityErrorEnum? {
			// Ids run 0 to 32 in declaration order with no gaps, so fromId(16) gives
			// OUT_OF_CREDITS and fromId(33) or a negative id gives null. Each call builds a fresh
			// values() array and scans it linearly.
			return values().find { it.id == id }
		}


		@JvmStatic
		public fun fromName(name: String?): ContentEligibilityErrorEnum? {
			// Compares against the display name, not the JSON name. "MISSING_PROFILE" finds
			// MISSING_PROFILE, but "missing_profile" gives null, while "out_of_credits" finds
			// OUT_OF_CREDITS. A null name also gives null.
			return values().find { it.getName() == name }
		}

	}
}
