/*
 * Body for renaming a collection, with a fixed type and a one-entry attribute map.
 */
package com.miririx.api.studio.models.request

import com.google.gson.annotations.SerializedName

/**
 * Renames a collection (dam folder); only the name is sent, so nothing else of it changes.
 */
class UpdateMyCollectionRequest(name: String) {

    /**
     * Fixed resource type sent with every rename.
     */
    @SerializedName("type")
    val type: String = "folders"

    /**
     * Built once from the constructor argument; an empty name is sent as it is.
     */
    @SerializedName("attributes")
    val attributes: Map<String, String> = mapOf("name" to name)
}
