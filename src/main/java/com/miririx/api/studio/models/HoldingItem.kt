/*
 * Describes a held asset by id, media type and external id read by Gson, optionally linking an
 * Identifiable media item; the holding itself is Identifiable through its id.
 */
package com.miririx.api.studio.models

import com.google.gson.annotations.SerializedName
import app.core.Identifiable
import com.miririx.api.studio.enums.MediaTypeEnum

data class HoldingItem(
        @SerializedName("id")
        override var id: String? = null,
        @SerializedName("assetType")
        var assetType: MediaTypeEnum? = null,
        @SerializedName("externalId")
        var externalId: String? = null,
        var mediaItem: Identifiable? = null,
) : Identifiable
