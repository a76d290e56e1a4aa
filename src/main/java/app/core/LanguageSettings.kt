/*
 * Maps an index to a language tag from supported_languages and sets it as the AppCompat
 * application locale.
 */
package app.core

import androidx.appcompat.app.AppCompatDelegate
import androidx.core.os.LocaleListCompat
import com.miririx.common.R

/**
 * Switches the app's language.
 */
object LanguageSettings {

    /**
     * Applies the language with this numeric code (its index in supported_languages) to the app;
     * an unknown code changes nothing.
     */
    fun applyLanguage(code: Int) {
        // Negative or too-large codes return here without change.
        val tag = AppContextProvider.getContext().resources.getStringArray(R.array.supported_languages).getOrNull(code) ?: return
        AppCompatDelegate.setApplicationLocales(LocaleListCompat.forLanguageTags(tag))
    }
}
