/*
 * Pairs a nullable list of collections with nullable error metadata from one response.
 */
package com.miririx.api.studio.models

data class CollectionListResults(
    val collections: List<Collection>?,
    val errors: ErrorsMeta?
)
