/*
 * Points to one related resource by its media type and string id, as read from JSON.
 */
package com.miririx.api.studio.models

import com.google.gson.annotations.SerializedName
import com.miririx.api.studio.enums.IncludedMediaType

data class RelationshipItem(
    @SerializedName("type")
    val type: IncludedMediaType,
    @SerializedName("id")
    val id: String,
)
