/*
 * List filter for one user's verifications; type defaults to EMAIL and status to PENDING when not
 * given.
 */
package com.miririx.api.accounts.models

import com.miririx.api.accounts.enums.VerificationStatusEnum
import com.miririx.api.accounts.enums.VerificationTypeEnum

data class VerificationListRequest(

	val userId: String,
	val verificationType: VerificationTypeEnum = VerificationTypeEnum.EMAIL,
	val verificationStatus: VerificationStatusEnum = VerificationStatusEnum.PENDING

)
