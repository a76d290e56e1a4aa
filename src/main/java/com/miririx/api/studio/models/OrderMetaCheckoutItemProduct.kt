package com.miririx.api.studio.models

import serialization.JsonField

/**
 * Stays null until set; the var lets it be assigned after construction.
 */
data class OrderMetaCheckoutItemProduct(@field:JsonField("id") var id: String? = null)
