/*
 * Single-item response that yields one Image from "data" and "included".
 */
package com.miririx.api.studio.models.response

import com.miririx.api.studio.models.Image

class ImageGetResponse: IncludedRelationResponse<Image>(Image::class.java)
