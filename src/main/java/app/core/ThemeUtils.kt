/*
 * DARK and LIGHT decide outright. Any other stored mode reads the night bits of the current
 * configuration's uiMode, so the answer changes with the system's dark setting.
 */
package app.core

import android.content.Context
import android.content.res.Configuration

/**
 * The app's theme as the user chose it in settings, the system's where the choice follows it.
 */
object ThemeUtils {

    @JvmStatic
    fun isDarkTheme(context: Context): Boolean = when (ConsumerPreferences(context).theme) {
        ThemeMode.DARK -> true
        ThemeMode.LIGHT -> false
        else -> context.resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK == Configuration.UI_MODE_NIGHT_YES
    }
}
