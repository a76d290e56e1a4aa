/*
 * Pairs a search query with its media type; either may be null.
 */
package com.miririx.api.studio.models

import com.miririx.api.studio.enums.MediaTypeEnum

data class RecentSearch(
    var query: String? = null,
    var searchAssetType: MediaTypeEnum? = null,
)
