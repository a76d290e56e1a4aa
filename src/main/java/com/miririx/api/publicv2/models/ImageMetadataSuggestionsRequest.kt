package com.miririx.api.publicv2.models

data class ImageMetadataSuggestionsRequest(
    val uploadId: String,
    val keywordCount: Int, // How many keywords are needed?
    val categoryCount: Int // How many categories are needed
) {

    /**
     * uploadId is not sent; only the two limits become decimal-string query parameters.
     */
    fun toQueryMap(): Map<String, String> {
        return mapOf(
            "keywords_limit" to keywordCount.toString(),
            "categories_limit" to categoryCount.toString()
        )
    }

}
