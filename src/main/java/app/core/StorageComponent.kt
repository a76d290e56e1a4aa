package app.core

import android.app.Application

/**
 * The program's storage component: the user's settings and the app's one-off flags, kept in the
 * default shared preferences.
 */
class StorageComponent(application: Application) {

    private val preferences = ConsumerPreferences(application)

    fun preferenceStore(): ConsumerPreferences = preferences
}
