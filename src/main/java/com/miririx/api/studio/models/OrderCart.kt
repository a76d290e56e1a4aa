package com.miririx.api.studio.models

import com.google.gson.annotations.SerializedName
import com.miririx.api.studio.enums.NamespaceEnum

/**
 * Gson drops null fields by default, so a cart left at its defaults serializes to an empty object.
 */
data class OrderCart(
    /** Whether to clear the cart. */
    @SerializedName("clear")
    var clear: Boolean? = null,
    /** Visitor identifier. */
    @SerializedName("visitor_id")
    var visitorId: Int? = null,
    /** Application namespace. */
    @SerializedName("application_namespace")
    var applicationNamespace: NamespaceEnum? = null
)
