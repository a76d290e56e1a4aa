/*
 * openUrl wraps the address in an ACTION_VIEW intent, inside a chooser when a title is given, and
 * starts it from the given context. openPlayStore tries the market scheme first and falls back to
 * the web page.
 */
package app.core

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri

/**
 * Opens web addresses and the app's store page in the apps that handle them.
 */
object UrlLauncher {
    /**
     * Opens the address in the app that views it; with a title, the user picks that app from a
     * chooser with that title. Nothing happens without a context.
     */
    @JvmStatic
    @JvmOverloads
    fun openUrl(context: Context?, url: String, title: String? = null) {
        context ?: return
        val view = Intent(Intent.ACTION_VIEW, Uri.parse(url))
        // The chooser is shown even when only one app could handle the address.
        val intent = if (title != null) Intent.createChooser(view, title) else view
        // Outside an activity the app has no task of its own to start it in.
        if (context !is Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        // Without a chooser, this throws ActivityNotFoundException when no app handles the
        // address; openPlayStore relies on that to fall back, and any other caller receives the
        // exception.
        context.startActivity(intent)
    }

    /** The app's page in the Play Store app, or on the Play website when that app is absent. */
    @JvmStatic
    fun openPlayStore(context: Context) {
        try {
            openUrl(context, "market://details?id=" + context.packageName)
        } catch (e: ActivityNotFoundException) {
            openUrl(context, "https://play.google.com/store/apps/details?id=" + context.packageName)
        }
    }
}
