/*
 * List response whose Image items are built from "data" and "included".
 */
package com.miririx.api.studio.models.response

import com.miririx.api.studio.models.Image

class ListRecentImagesResponse : IncludedListRelationResponse<Image>(Image::class.java)
