/*
 * Enumerates verification states, each returning its lowercase display string through the
 * NamedEnum getName method.
 */
package com.miririx.api.accounts.enums

import com.miririx.common.interfaces.NamedEnum

enum class VerificationStatusEnum constructor(val displayName: String) :
    NamedEnum {
    VERIFIED("verified"),
    PENDING("pending"),
    REJECTED("rejected"),
    ALL("all");

    override fun getName(): String = displayName
}
