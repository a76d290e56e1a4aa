package com.miririx.api.studio.models.response

import com.miririx.api.studio.models.Video

/**
 * Videos are read from the "included" array, not from "data".
 */
class CollectionGetResponse : IncludedMediaListResponse<Video>()
