/*
 * Reasons content can be judged ineligible, each carrying a numeric id and a string name, with
 * lookups by either. Ids 0 to 13 have uppercase names that repeat the constant, and ids 14 to 32
 * have lowercase names.
 */
package com.miririx.ui.enums

import com.miririx.common.interfaces.NamedEnum

enum class ContentEligibilityErrorEnum(val id: Int, private val displayName: String) : NamedEnum {
    NO_VALID_LICENSE_AGREEMENT(0, "NO_VALID_LICENSE_AGREEMENT"),
    INCOMPATIBLE_LICENSE(1, "INCOMPATIBLE_LICENSE"),
    NO_ELIGIBLE_SUBSCRIPTIONS(2, "NO_ELIGIBLE_SUBSCRIPTIONS"),
    NO_ENABLED_SUBSCRIPTIONS(3, "NO_ENABLED_SUBSCRIPTIONS"),
    MEDIA_NOT_AVAILABLE(4, "MEDIA_NOT_AVAILABLE"),
    RIGHTSHOLDER_NOT_FOUND(5, "RIGHTSHOLDER_NOT_FOUND"),
    RIGHTSHOLDER_OPTED_OUT(6, "RIGHTSHOLDER_OPTED_OUT"),
    VALIDATION_FAILURE(7, "VALIDATION_FAILURE"),
    MISSING_PROFILE(8, "MISSING_PROFILE"),
    MEDIA_TYPE_UNKNOWN(9, "MEDIA_TYPE_UNKNOWN"),
    NOT_AUTHORIZED(10, "NOT_AUTHORIZED"),
    ACCESS_TOKEN_REVOKED(11, "ACCESS_TOKEN_REVOKED"),
    LICENSEE_NOT_FOUND(12, "LICENSEE_NOT_FOUND"),
    UNKNOWN_ERROR(13, "UNKNOWN_ERROR"),
    /**
     * From here to the end, the names are lowercase. For example, fromName("LICENSEE_DISABLED")
     * matches nothing and returns null, while "licensee_disabled" finds this entry.
     */
    LICENSEE_DISABLED(14, "licensee_disabled"),
    CONTENT_IS_NOT_AVAILABLE(15, "content_is_not_available"),
    OUT_OF_CREDITS(16, "out_of_credits"),
    SUBSCRIPTION_NOT_FOUND(17, "subscription_not_found"),
    SUBSCRIPTION_EXPIRED(18, "subscription_expired"),
    SUBSCRIPTION_INCOMPATIBLE(19, "subscription_incompatible"),
    INVALID_BILLING_ENTITY(20, "invalid_billing_entity"),
    MISSING_METADATA_FIELDS(21, "missing_metadata_fields"),
    INCORRECT_PROOF_OF_PURCHASE(22, "incorrect_proof_of_purchase"),
    USER_TOKEN_INVALID(23, "user_token_invalid"),
    INVALID_PROOF_OF_TRANSACTION(24, "invalid_proof_of_transaction"),
    INVALID_NAMESPACE(25, "invalid_namespace"),
    INVALID_CONTENT_TYPE(26, "invalid_content_type"),
    LICENSING_LIMIT_REACHED(27, "licensing_limit_reached"),
    CONTRIBUTOR_NOT_FOUND(28, "contributor_not_found"),
    SIZE_NOT_AVAILABLE(29, "size_not_available"),
    CONTRIBUTOR_INACTIVE(30, "contributor_inactive"),
    MEDIA_NOT_APPROVED(31, "media_not_approved"),
    CONTRIBUTOR_OPTED_OUT(32, "contributor_opted_out");

    override fun getName(): String {
        return this.displayName
    }

    companion object {

        @JvmStatic
        fun fromId(id: Int): ContentEligibilityErrorEnum? {
            return ContentEligibilityErrorEnum.values()
                .find { it.id == id }
        }

        @JvmStatic
        fun fromName(name: String?): ContentEligibilityErrorEnum? {
            return entries.find { it.getName() == name }
        }
    }
}
