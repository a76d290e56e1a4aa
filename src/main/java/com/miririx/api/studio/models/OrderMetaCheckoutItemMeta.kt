package com.miririx.api.studio.models

import serialization.JsonField

data class OrderMetaCheckoutItemMeta(@field:JsonField("subscription_id") var subscriptionId: String? = null)
