package com.miririx.api.studio.models.request

import com.miririx.api.studio.enums.RecentMediaSourceTypeEnum

/**
 * The user's recent videos of one kind (viewed or licensed), in the given language.
 */
data class RecentVideoListRequest(
    val type: RecentMediaSourceTypeEnum,
    val language: String,
    val include: List<String> = emptyList(),
    val videoFields: List<String> = emptyList()
)
