/*
 * Wraps an ImagePagination in the generic PaginationMeta and bases equality and hash only on that
 * pagination, so two metas with equal page data compare equal.
 */
package com.miririx.api.studio.models

class ImagePaginationMeta() : PaginationMeta<ImagePagination>() {
    constructor(pagination: ImagePagination?) : this() {
        this.pagination = pagination
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true

        if (other !is ImagePaginationMeta) return false

        if (pagination != other.pagination) return false

        return true
    }

    override fun hashCode() = pagination?.hashCode() ?: 0
}
