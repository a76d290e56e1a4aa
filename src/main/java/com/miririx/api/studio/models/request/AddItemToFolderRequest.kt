/*
 * Builds a request body that nests a list of items under a top-level data key, each item being an
 * asset type, an external id and an optional source.
 */
package com.miririx.api.studio.models.request

import com.google.gson.annotations.SerializedName

data class AddItemToFolderRequest(
    @SerializedName("data")
    val data: List<MediaFolderItem>
) {
    data class MediaFolderItem(
        @SerializedName("assetType")
        val assetType: String,
        @SerializedName("externalId")
        val externalId: String,
        @SerializedName("externalSource")
        val externalSource: String?
    )
}
