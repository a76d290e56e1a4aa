package com.miririx.api.studio.models.request

import com.miririx.api.studio.enums.RecentMediaSourceTypeEnum

/**
 * The user's recent images of one kind (viewed or licensed), in the given language.
 */
data class RecentImageListRequest(
    val type: RecentMediaSourceTypeEnum,
    val language: String,
    val include: List<String> = emptyList(),
    val imageFields: List<String> = emptyList()
)
