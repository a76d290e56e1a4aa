/*
 * Base class for responses whose items arrive only in the "included" array. items unwraps each
 * entry into a new list in order and skips entries whose item is null.
 */
package com.miririx.api.studio.models.response

import app.core.Identifiable
import com.google.gson.annotations.SerializedName
import com.miririx.api.studio.models.IncludedMediaItem

abstract class IncludedMediaListResponse<ItemType : Identifiable> {

    @SerializedName("included")
    var data: List<IncludedMediaItem<ItemType>> = ArrayList()

    val items: List<ItemType>
        get() {
            val result: MutableList<ItemType> = ArrayList()
            for (included in data) {
                included.item?.let { result.add(it) }
            }
            return result
        }
}
