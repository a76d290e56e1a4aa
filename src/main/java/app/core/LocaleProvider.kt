/*
 * getLocale and language are open and computed again on each read; language passes English to the
 * normalizer as its fallback.
 */
package app.core

import android.content.Context
import java.util.Locale

/**
 * The locale the app works in: the device locale when the app is translated into its language,
 * English otherwise. language is its normalized language code (e.g. "he" rather than "iw"), as
 * the APIs and web links take it.
 */
open class LocaleProvider(context: Context) {

    /**
     * Falls back to the given context when applicationContext is null; otherwise the application
     * context is kept rather than an activity.
     */
    private val context: Context = context.applicationContext ?: context

    open fun getLocale(): Locale = LocaleUtils.getSupportedLocale(context)

    open val language: String
        get() = LocaleUtils.normalizeLanguageTag(getLocale(), Locale.ENGLISH)
}
