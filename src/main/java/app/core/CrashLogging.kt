/*
 * Checks Firebase through the context AppContextProvider holds. When no context is available yet,
 * it reports false.
 */
package app.core

import com.google.firebase.FirebaseApp

/**
 * Whether crash logs can be written: only once a Firebase app has been initialised.
 */
object CrashLogging {
    @JvmStatic
    fun isEnabled(): Boolean {
        val context = AppContextProvider.getContext() ?: return false
        return FirebaseApp.getApps(context).isNotEmpty()
    }
}
