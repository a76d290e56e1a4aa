/*
 * Image search results: the items come from the list base class, and the optional pagination meta
 * stays null when the response has none.
 */
package com.miririx.api.studio.models.response

import com.google.gson.annotations.SerializedName
import com.miririx.api.studio.models.Image
import com.miririx.api.studio.models.ImagePaginationMeta

class ImageSearchResponse(@SerializedName("meta") val meta: ImagePaginationMeta? = null): IncludedListRelationResponse<Image>(
    Image::class.java)
