/*
 * Sends a list of type and id pairs under the data key.
 */
package com.miririx.api.studio.models.request

import com.google.gson.annotations.SerializedName

data class DeleteFolderItemsRequest(
    @SerializedName("data")
    val data: List<MediaFolderItem>,
) {
    /**
     * The Kotlin names differ from the JSON keys: folderType is sent as type and mediaId as id.
     */
    data class MediaFolderItem(
        @SerializedName("type")
        val folderType: String,
        @SerializedName("id")
        val mediaId: String,
    )
}
