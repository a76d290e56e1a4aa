/*
 * Lists Image items taken only from the "included" array.
 */
package com.miririx.api.studio.models.response

import com.miririx.api.studio.models.Image

class ImageSimilarListResponse : IncludedMediaListResponse<Image>()
