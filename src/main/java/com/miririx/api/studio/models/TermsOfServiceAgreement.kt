/*
 * Gson fills this record from the agreed_from_ip and agreed_time keys of a terms-of-service
 * agreement.
 */
package com.miririx.api.studio.models

import com.google.gson.annotations.SerializedName
import java.util.Date

/**
 * Both fields are nullable but have no defaults, so each constructor call must pass them.
 */
data class TermsOfServiceAgreement(

    @SerializedName("agreed_from_ip")
    val agreedFromIp: String?,

    @SerializedName("agreed_time")
    val agreedTime: Date?

)
