/*
 * Category lists are built from three parallel string arrays per media type, read through
 * resources in a chosen locale. getCategories pairs each id with a display name, preferring the
 * string resource named in the third array. fetchCategories also finds a thumbnail drawable whose
 * name comes from the English category names, so every locale resolves the same drawable.
 */
package app.core

import android.content.Context
import com.miririx.consumer.R
import com.miririx.ui.enums.MediaTypeEnum
import com.miririx.ui.models.Category
import com.miririx.ui.models.CategoryMediaData
import java.util.Locale
import javax.inject.Inject

/**
 * The search categories of images and videos, read from the app's resources: each has the API's
 * id, a name, the string that shows it and a thumbnail drawable named after it.
 */
class CategoryRepository @Inject constructor(private val context: Context) : CategoryListUseCase {

    override fun getCategories(mediaType: MediaTypeEnum): List<Category> =
        getCategories(context, mediaType, LocaleUtils.getSupportedLocale(context)).orEmpty()

    fun fetchCategories(mediaType: MediaTypeEnum): List<CategoryMediaData> {
        // A media type without categories gives an empty list here rather than null.
        val categories = getCategories(context, mediaType, LocaleUtils.getSupportedLocale(context)) ?: return emptyList()
        val prefix = if (mediaType == MediaTypeEnum.VIDEO) "video_category_" else "image_category_"
        // Drawable names come from the English names and are matched to the localized list by
        // index, so both locales must list the categories in the same order.
        val englishCategories = getCategories(context, mediaType, Locale.ENGLISH).orEmpty()
        return categories.mapIndexed { index, category ->
            // "Animals/Wildlife" shows image_category_animals_wildlife.
            val drawableName = prefix + (englishCategories.getOrNull(index)?.name ?: category.name).orEmpty().lowercase(Locale.ROOT).replace(Regex("[^a-z0-9]+"), "_")
            // getIdentifier returns 0 when no drawable has that name, and that 0 is stored as it
            // is.
            CategoryMediaData(category, context.resources.getIdentifier(drawableName, "drawable", context.packageName), mediaType)
        }
    }

    companion object {
        /**
         * The categories of a media type with their names in the given locale; null for a type
         * that has no categories.
         */
        @JvmStatic
        fun getCategories(context: Context, mediaTypeEnum: MediaTypeEnum, locale: Locale): List<Category>? {
            val arrays = when (mediaTypeEnum) {
                // IMAGE and PHOTO share the image arrays.
                MediaTypeEnum.IMAGE, MediaTypeEnum.PHOTO ->
                    intArrayOf(R.array.image_category_ids, R.array.image_category_names, R.array.image_category_string_res_name)
                MediaTypeEnum.VIDEO ->
                    intArrayOf(R.array.video_category_ids, R.array.video_category_names, R.array.video_category_string_res_name)
                else -> return null
            }
            // The arrays are read from resources for the requested locale, not from the context's
            // own locale.
            val resources = LocaleUtils.createLocalizedResources(context, locale)
            val ids = resources.getStringArray(arrays[0])
            val names = resources.getStringArray(arrays[1])
            val stringNames = resources.getStringArray(arrays[2])
            // The names and string-name arrays must be at least as long as ids, since all three
            // are read at the same index.
            return ids.indices.map { i ->
                val resId = resources.getIdentifier(stringNames[i], "string", context.packageName)
                // getIdentifier gives 0 when no string has the name from the third array. The
                // plain name from the second array is then shown, and 0 is kept as the category's
                // string id.
                Category(ids[i], if (resId != 0) resources.getString(resId) else names[i], resId)
            }
        }
    }
}
