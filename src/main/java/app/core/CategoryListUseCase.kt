/*
 * One query: the list of categories for a given media type.
 */
package app.core

import com.miririx.ui.enums.MediaTypeEnum
import com.miririx.ui.models.Category

/**
 * The categories a search of a media type can be filtered by.
 */
interface CategoryListUseCase {
    fun getCategories(mediaType: MediaTypeEnum): List<Category>
}
