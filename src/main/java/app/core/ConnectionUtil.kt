/*
 * A thin wrapper around NetworkUtils2.isConnected that keeps its own context, so callers need not
 * hold one.
 */
package app.core

import android.content.Context

/**
 * Whether the device can reach the network now.
 */
class ConnectionUtil(private val context: Context) {
    fun isConnected(): Boolean = NetworkUtils2.isConnected(context)
}
