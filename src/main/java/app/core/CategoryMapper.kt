/*
 * Converts categories between the API model and the UI model by copying id and name, either one at
 * a time or across a list. The list converter picks the direction from the class of its input
 * elements, and each single mapper passes null through.
 */
package app.core

import com.miririx.api.publicv2.models.Category as ApiCategory
import com.miririx.ui.models.Category as UiCategory

object CategoryMapper : CategoryMapperBase() {
    fun toApiCategory(category: UiCategory?): ApiCategory? =
        category?.let {
            ApiCategory(it.id, it.name)
        }

    fun toUiCategory(apiCategory: ApiCategory?): UiCategory? =
        apiCategory?.let {
            UiCategory(it.id, it.name)
        }

    fun convertCategories(
        categories: List<Any>?,
        inClass: Class<*>
    ): List<Any>? {
        if (categories == null) return null
        var resultList: MutableList<Any> = ArrayList()
        for (category in categories) {
            var converted: Any? = null
            // If inClass matches neither model, no element is converted and the result is an empty
            // list. An element that is not of type inClass makes its cast fail.
            if (inClass == UiCategory::class.java) {
                converted = toApiCategory(category as UiCategory)
            } else if (inClass == ApiCategory::class.java) {
                converted = toUiCategory(category as ApiCategory)
            }
            converted?.let {
                resultList.add(it)
            }
        }
        return resultList
    }
}
