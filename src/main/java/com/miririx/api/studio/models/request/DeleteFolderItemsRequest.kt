package com.miririx.api.studio.models.request

import com.miririx.api.studio.models.JsonField

data class DeleteFolderItemsRequest(
    @JsonField("data")
    val data: List<MediaFolderItem>,
) {
    /**
     * folderType is serialized as "type" and mediaId as "id".
     */
    data class MediaFolderItem(
        @JsonField("type")
        val folderType: String,
        @JsonField("id")
        val mediaId: String,
    )
}
