/*
 * The class wraps the LoadState setters in names for the category screen. A subclass loads
 * categories for a media type and reports them through showLoading, showCategories, showEmpty or
 * handleError.
 */
package app.core

import android.content.Context
import androidx.annotation.StringRes
import com.miririx.ui.enums.MediaTypeEnum
import com.miririx.ui.models.CategoryMediaData

/**
 * What the category browser (CategoryBrowseFragment) asks of its view model: the categories of a
 * media type, loaded into its LoadState, and the screen's title for that type.
 */
abstract class CategoryBrowseViewModel : BaseViewModel3() {

    @StringRes
    abstract fun getTitleResId(mediaType: MediaTypeEnum): Int

    abstract fun loadCategories(context: Context, categoriesType: MediaTypeEnum)

    /**
     * load and getTitle only forward to the abstract members.
     */
    fun load(context: Context, mediaType: MediaTypeEnum) = loadCategories(context, mediaType)

    @StringRes
    fun getTitle(mediaType: MediaTypeEnum): Int = getTitleResId(mediaType)

    fun showLoading() = setLoading()

    /**
     * A copy of the list is published, so later changes to the caller's list do not reach the
     * screen.
     */
    fun showCategories(categories: List<CategoryMediaData>) = setSuccess(categories.toList())

    fun showEmpty() = setEmpty()

    fun handleError(error: Throwable) = setError(error)
}
