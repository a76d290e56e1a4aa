/*
 * One function serves both directions: inClass picks the direction, and each item is rebuilt from
 * its id and name.
 */
package app.core

import com.miririx.api.studio.models.Category
import com.miririx.ui.models.Category as UiCategory

/**
 * Categories between the studio model and the UI model. inClass names the class of the input
 * items, each of which is converted to the other model; a null list gives null and items of
 * another class are dropped.
 */
object ListMapper {
    @JvmStatic
    fun mapList(list: List<*>?, inClass: Class<*>): List<Any>? {
        list ?: return null
        // Items that do not match inClass are dropped, so studio Categories passed with the UI
        // class give an empty list, not null.
        return list.mapNotNull { item ->
            when {
                inClass == Category::class.java && item is Category -> UiCategory(item.id, item.name)
                inClass == UiCategory::class.java && item is UiCategory -> Category(item.id, item.name)
                else -> null
            }
        }
    }
}
