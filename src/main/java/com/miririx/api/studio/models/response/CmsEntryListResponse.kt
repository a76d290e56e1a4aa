/*
 * Lists Image items taken only from the "included" array, through IncludedMediaListResponse.
 */
package com.miririx.api.studio.models.response

import com.miririx.api.studio.models.Image

class CmsEntryListResponse : IncludedMediaListResponse<Image>()
