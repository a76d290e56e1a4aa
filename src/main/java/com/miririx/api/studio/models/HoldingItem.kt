package com.miririx.api.studio.models

import app.core.JsonField
import app.core.MediaItem
import com.miririx.api.studio.enums.MediaTypeEnum

data class HoldingItem(
        @JsonField("id")
        override var id: String? = null,
        @JsonField("assetType")
        var assetType: MediaTypeEnum? = null,
        @JsonField("externalId")
        var externalId: String? = null,
        var mediaItem: MediaItem? = null,
) : MediaItem
