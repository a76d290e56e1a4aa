/*
 * Paging metadata for a collection's items, extending Meta with the current page, the sort order
 * and an item total.
 */
package com.miririx.api.studio.models

import com.google.gson.annotations.SerializedName
import com.miririx.api.common.models.Meta
import com.miririx.api.studio.enums.SortEnum

class CollectionItemsMeta: Meta {

    @SerializedName(value = "page")
    var page: CollectionItemsPagination? = null

    @SerializedName(value = "sort")
    var sort: SortEnum? = null

    @SerializedName(value = "totalItemCount")
    var totalItemCount: Int = 0
}
