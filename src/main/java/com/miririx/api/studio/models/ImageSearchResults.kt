/*
 * Pairs a page of Image results with its pagination meta; either can be null.
 */
package com.miririx.api.studio.models

data class ImageSearchResults(val media: List<Image>?, val pagination: ImagePaginationMeta?)
