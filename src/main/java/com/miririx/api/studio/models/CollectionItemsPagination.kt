package com.miririx.api.studio.models

import app.core.a77

/***
 * Data holder class for the pagination details
 */
data class CollectionItemsPagination(
    @a77("number") var pageNumber: Int = 0,
    @a77("size") var pageSize: Int = 0,
    @a77("first") var first: Int = 1,
    @a77("last") var last: Int = 1
)
