/*
 * Tags a search title with a Type worked out from the full query and the asset string, through
 * create.
 */
package com.miririx.api.studio.models

data class SearchItem(
    val title: String,
    val type: Type
) {

    enum class Type {
        IMAGE, VIDEO, ID_IMAGE_SEARCH, ID_VIDEO_SEARCH, TEXT
    }

    companion object {

        /**
         * An "id:" prefix wins over the asset check. The asset checks are exact and
         * case-sensitive, so "text" or "Video" fall through to IMAGE.
         */
        private fun getSearchType(query: String, asset: String): Type {
            return if (query.startsWith("id:")) {
                if (asset == "video") Type.ID_VIDEO_SEARCH else Type.ID_IMAGE_SEARCH
            } else if (asset == "video") {
                Type.VIDEO
            } else if(asset == "TEXT"){
                Type.TEXT
            } else {
                Type.IMAGE
            }
        }

        fun create(query: String, fullQuery: String, assetType: String): SearchItem {
            return SearchItem(query, getSearchType(fullQuery, assetType))
        }
    }
}
