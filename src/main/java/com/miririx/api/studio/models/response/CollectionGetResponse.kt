package com.miririx.api.studio.models.response

import com.miririx.api.studio.interfaces.Media

/**
 * Videos and images are read from the "included" array, not from "data", each as its type names.
 */
class CollectionGetResponse : IncludedMediaListResponse<Media>()
