/*
 * Builds a body whose type is always folders and whose attributes carry the given name.
 */
package com.miririx.api.studio.models.request

import com.google.gson.annotations.SerializedName

class CreateMyCollectionRequest(name: String) {

    @SerializedName("type")
    val type: String = "folders"

    @SerializedName("attributes")
    val attributes = Attributes(name)

    /**
     * Through the outer constructor, isPublic always keeps its default of true.
     */
    data class Attributes(
        @SerializedName("name")
        val name: String,
        @SerializedName("isPublic")
        val isPublic: Boolean = true,
    )
}
