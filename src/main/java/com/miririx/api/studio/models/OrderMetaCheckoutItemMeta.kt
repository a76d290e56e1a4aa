/*
 * Carries a checkout item's subscription id, which Gson reads from "subscription_id"; null by
 * default.
 */
package com.miririx.api.studio.models

import com.google.gson.annotations.SerializedName

data class OrderMetaCheckoutItemMeta(@field:SerializedName("subscription_id") var subscriptionId: String? = null)
