package app.core

import com.miririx.api.studio.models.ImagePagination as ApiImagePagination
import com.miririx.ui.models.ImagePagination

/**
 * The studio API's image page numbers as the UI keeps them; null maps to null.
 */
object PaginationMapper {
    @JvmStatic
    fun map(pagination: ApiImagePagination?): ImagePagination? = pagination?.let {
        ImagePagination(it.pageNumber, it.pageSize, it.totalPages, it.totalRecords)
    }
}
