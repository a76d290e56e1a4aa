package com.miririx.api.studio.models.request

/**
 * The user's subscriptions: expiringAfter (an ISO date or a period back from now such as
 * "-P90D") and debitableProductId narrow the list, expand names the relations to embed.
 */
data class SubscriptionListRequest(
    val expiringAfter: String? = null,
    val debitableProductId: String? = null,
    val expand: List<String> = emptyList(),
    val subscriptionFields: List<String> = emptyList()
)
