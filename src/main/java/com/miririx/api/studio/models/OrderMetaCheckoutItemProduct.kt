/*
 * Carries a checkout item's product id, which Gson maps from the JSON key "id".
 */
package com.miririx.api.studio.models

import com.google.gson.annotations.SerializedName

data class OrderMetaCheckoutItemProduct(@field:SerializedName("id") var id: String? = null)
