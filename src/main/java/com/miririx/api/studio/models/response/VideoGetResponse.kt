/*
 * Specializes IncludedRelationResponse for Video, supplying the class object it needs at runtime.
 */
package com.miririx.api.studio.models.response

import com.miririx.api.studio.models.Video

class VideoGetResponse : IncludedRelationResponse<Video>(Video::class.java)
