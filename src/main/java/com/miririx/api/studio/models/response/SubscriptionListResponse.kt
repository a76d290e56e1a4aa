/*
 * Binds the shared included-list response handling to Subscription by passing its class object.
 */
package com.miririx.api.studio.models.response

import com.miririx.api.studio.models.Subscription

class SubscriptionListResponse : IncludedListRelationResponse<Subscription>(
    Subscription::class.java
)
