/*
 * Plain value holder with no JSON annotations and no Parcelable support.
 */
package com.miririx.api.publicv2.models

/**
 * Only fields is optional, and it defaults to null.
 */
data class CollectionListRequest(
    val contributorId: String,
    val sortBy: String,
    val fields: String? = null
)
