/*
 * Wraps a VideoPagination in the generic PaginationMeta base.
 */
package com.miririx.api.studio.models

class VideoPaginationMeta() : PaginationMeta<VideoPagination>() {

    constructor(pagination: VideoPagination?) : this() {
        this.pagination = pagination
    }

    /**
     * Equality and hash depend on pagination alone, so two metas whose start and total values are
     * equal count as equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is VideoPaginationMeta) return false


        if (pagination != other.pagination) return false
        return true
    }

    override fun hashCode(): Int {
        return pagination?.hashCode() ?: 0
    }


}
