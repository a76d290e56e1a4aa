/*
 * Checks connectivity first and then the metered flag of the active network.
 */
package app.core

import android.content.Context
import android.net.ConnectivityManager

/**
 * Whether videos may start playing by themselves: only while the device is online on a network
 * that is not metered.
 */
object PlaybackUtils {
    @JvmStatic
    fun canAutoPlay(context: Context?): Boolean {
        if (context == null || !NetworkUtils2.isConnected(context)) return false
        // A missing ConnectivityManager also means no autoplay, so every doubtful case gives
        // false.
        val connectivityManager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager ?: return false
        return !connectivityManager.isActiveNetworkMetered
    }
}
