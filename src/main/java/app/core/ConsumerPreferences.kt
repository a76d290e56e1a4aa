/*
 * Gives typed properties over the app's default SharedPreferences. Each getter reads the store on
 * every access, and each setter writes with apply. A value that has been set is therefore seen by
 * the next read at once, while the disk write happens in the background. Keys come either from
 * string resources or from the private constants. All properties are open, so a subclass can
 * override them.
 */
package app.core

import android.content.Context
import android.content.SharedPreferences
import android.content.pm.ApplicationInfo
import androidx.preference.PreferenceManager
import com.miririx.consumer.R

/**
 * The user's settings and the app's one-off flags, kept in the default shared preferences (where
 * the settings screen keeps its keys too).
 */
open class ConsumerPreferences(context: Context) {

    /**
     * The application context is kept rather than the caller's, so holding this object does not
     * hold an activity. The caller's context is used only when it has no application context.
     */
    val appContext: Context = context.applicationContext ?: context

    private val preferences: SharedPreferences = PreferenceManager.getDefaultSharedPreferences(appContext)

    /**
     * The stored string is matched against ThemeMode names. If nothing is stored, or the name
     * matches no entry, the result is FOLLOW_SYSTEM.
     */
    open var theme: ThemeMode
        get() = ThemeMode.entries.firstOrNull { it.name == preferences.getString(key(R.string.more_key_day_night_mode), null) }
            ?: ThemeMode.FOLLOW_SYSTEM
        set(value) = preferences.edit().putString(key(R.string.more_key_day_night_mode), value.name).apply()

    /**
     * The numeric code of the chosen language (see ResourceProvider.languages); -1 until one is
     * chosen.
     */
    open var language: Int
        get() = preferences.getInt(KEY_LANGUAGE, -1)
        set(value) = preferences.edit().putInt(KEY_LANGUAGE, value).apply()

    /**
     * Analytics and notifications default to on: with no stored value, both read true.
     */
    open var analyticsEnabled: Boolean
        get() = preferences.getBoolean(KEY_ANALYTICS_ENABLED, true)
        set(value) = preferences.edit().putBoolean(KEY_ANALYTICS_ENABLED, value).apply()

    open var notificationsEnabled: Boolean
        get() = preferences.getBoolean(key(R.string.more_key_notifications), true)
        set(value) = preferences.edit().putBoolean(key(R.string.more_key_notifications), value).apply()

    /**
     * The purchase testing mode chosen in the developer settings (a value of more_iap_values).
     */
    open var iapTestingMode: String
        get() = preferences.getString(key(R.string.more_key_iap_testing), null)
            ?: appContext.resources.getStringArray(R.array.more_iap_values).first()
        set(value) = preferences.edit().putString(key(R.string.more_key_iap_testing), value).apply()

    /**
     * The developer setting that shows onboarding on every start (MainActivity reads the key).
     */
    open var alwaysShowOnboarding: Boolean
        get() = preferences.getBoolean(key(R.string.more_key_onboarding_carousel_testing_always_show), false)
        set(value) = preferences.edit().putBoolean(key(R.string.more_key_onboarding_carousel_testing_always_show), value).apply()

    /**
     * The developer settings are offered in debuggable builds.
     */
    open val developerSettingsEnabled: Boolean
        get() = appContext.applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE != 0

    /**
     * Set once the downloads an older version of the app stored have been removed.
     */
    open var legacyDownloadsDeleted: Boolean
        get() = preferences.getBoolean(KEY_LEGACY_DOWNLOADS_DELETED, false)
        set(value) = preferences.edit().putBoolean(KEY_LEGACY_DOWNLOADS_DELETED, value).apply()

    /**
     * Resolves a resource id to its key string through the application context, so these keys are
     * the same strings the string resources hold.
     */
    private fun key(resId: Int): String = appContext.getString(resId)

    /**
     * Changing one of these keys loses the value stored under the old key. Reads then return the
     * getter's default: -1 for language, true for analytics, false for the legacy flag.
     */
    private companion object {
        const val KEY_LANGUAGE = "language"
        const val KEY_ANALYTICS_ENABLED = "analytics_enabled"
        const val KEY_LEGACY_DOWNLOADS_DELETED = "legacy_downloads_deleted"
    }
}
