/*
 * Wrapper whose data list stays null, not empty, until it is set.
 */
package com.miririx.api.publicv2.models

data class CollectionListResponse(
    var data: List<Collection>? = null
)
