/*
 * Wraps a Context and forwards each call to its Resources. The language helpers all read the
 * supported_languages array, whose order defines the numeric codes: a language's code is its
 * index. For example, with [en, de], "de" maps to "1".
 */
package app.core

import android.content.Context
import android.content.res.TypedArray
import com.miririx.common.R
import java.util.Locale

/**
 * Resources for view models and formatters that hold no Context: strings, plurals, integers and
 * arrays of the application, and the languages the app is translated into.
 */
open class ResourceProvider(context: Context) {

    /**
     * The application context is used so that an Activity passed in is not kept alive. If
     * applicationContext is null, the given context is used directly.
     */
    private val context: Context = context.applicationContext ?: context

    open fun getString(resId: Int): String = context.getString(resId)

    open fun getFormattedString(resId: Int, vararg args: Any?): String = context.getString(resId, *args)

    /**
     * quantity picks the plural form, and args fill the placeholders. The args must include the
     * number itself if the text shows it.
     */
    open fun getQuantityString(res: Int, quantity: Int, vararg args: Any?): String =
        context.resources.getQuantityString(res, quantity, *args)

    open fun getInteger(resId: Int): Int = context.resources.getInteger(resId)

    /**
     * Read as an integer resource and then widened, so it only holds values within Int range.
     */
    open fun getLong(resId: Int): Long = getInteger(resId).toLong()

    open fun getStringArray(resId: Int): Array<String> = context.resources.getStringArray(resId)

    /**
     * The caller recycles the array.
     */
    open fun obtainTypedArray(resId: Int): TypedArray = context.resources.obtainTypedArray(resId)

    open fun getPackageName(): String = context.packageName

    /**
     * The supported language codes, each mapped to its numeric code (its index in
     * supported_languages, as text) in the order the array lists them.
     */
    open val languages: Map<String, String>
        get() = supportedLanguages().withIndex().associate { (index, code) -> code to index.toString() }

    /**
     * The numeric code of the language the app shows now; English when the device language is
     * not supported.
     */
    open val currentLanguageCode: Int
        get() = supportedLanguages().indexOf(
            LocaleUtils.normalizeLanguageTag(LocaleUtils.getSupportedLocale(context), Locale.ENGLISH)
        ).coerceAtLeast(0)

    /**
     * The language's name in that language, e.g. "Deutsch" for de. An unknown code names English.
     */
    open fun getLanguageName(code: Int): String {
        // An index outside the array, such as -1, falls back to English's tag. For example, code 1
        // on [en, de] builds Locale("de").
        val tag = supportedLanguages().getOrNull(code) ?: Locale.ENGLISH.language
        val locale = Locale(tag)
        // Asks the locale for its own language's name and capitalises the first letter with that
        // locale's rules, since some languages write the name in lower case.
        return locale.getDisplayLanguage(locale).replaceFirstChar { it.titlecase(locale) }
    }

    /**
     * Read again on each call, so every language helper sees the array of the current
     * configuration.
     */
    private fun supportedLanguages(): List<String> =
        context.resources.getStringArray(R.array.supported_languages).toList()
}
