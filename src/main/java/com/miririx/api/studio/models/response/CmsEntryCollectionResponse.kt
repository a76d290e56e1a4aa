/*
 * Reads CMS entry media from the "included" array and returns them as a plain list, dropping
 * wrappers whose item is null.
 */
package com.miririx.api.studio.models.response

import com.google.gson.annotations.SerializedName
import com.miririx.api.studio.models.CmsEntryMedia
import com.miririx.api.studio.models.IncludedMediaItem

class CmsEntryCollectionResponse(
    @SerializedName("included")
    var mediaItems: List<IncludedMediaItem<CmsEntryMedia>> = emptyList()
) {
    val items: List<CmsEntryMedia>
        get() {
            // A new list is built on every read, so a reassigned mediaItems is reflected the next
            // time items is read.
            val result: MutableList<CmsEntryMedia> = ArrayList()
            for (included in mediaItems) {
                val media = included.item as CmsEntryMedia?
                media?.let { result.add(media) }
            }
            return result
        }
}
