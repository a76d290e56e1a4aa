/*
 * Maps a user profile JSON response through Gson into read-only fields, where Kotlin types mark
 * only organizationId and isPremier as nullable.
 */
package com.miririx.api.publicv2.models

import com.google.gson.annotations.SerializedName

/**
 * The customer_id key fills consumerId, and organization_id arrives as a String while the other
 * identifiers are Long.
 */
data class GetUserResponse(
    @SerializedName("username")
    val username: String,
    @SerializedName("full_name")
    val fullName: String,
    @SerializedName("first_name")
    val firstName: String,
    @SerializedName("last_name")
    val lastName: String,
    @SerializedName("language")
    val language: String,
    @SerializedName("email")
    val email: String,
    @SerializedName("id")
    val id: Long,
    @SerializedName("contributor_id")
    val contributorId: Long,
    @SerializedName("customer_id")
    val consumerId: Long,
    @SerializedName("organization_id")
    val organizationId: String?,
    @SerializedName("is_premier")
    val isPremier: Boolean?
)
