package com.miririx.api.studio.models.request

import app.core.a77

data class AddItemToFolderRequest(
    @a77("data")
    val data: List<MediaFolderItem>
) {
    /**
     * Only externalSource may be null; assetType and externalId must always be supplied.
     */
    data class MediaFolderItem(
        @a77("assetType")
        val assetType: String,
        @a77("externalId")
        val externalId: String,
        @a77("externalSource")
        val externalSource: String?
    )
}
