/*
 * Pairs a page of videos with its paging data; both may be null.
 */
package com.miririx.api.studio.models

data class VideoSearchResults(
    val media: List<Video>?,
    val pagination: VideoPaginationMeta?
)
