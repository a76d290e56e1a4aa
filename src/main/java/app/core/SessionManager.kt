/*
 * Registers a local receiver in onCreate, stores each arriving broadcast in SessionStorage, and
 * hands it to the listener once onStart has marked the screen started. Only the latest broadcast
 * is held, so a sign-in followed by a sign-out before start delivers just the sign-out. onDestroy
 * unregisters the receiver and drops the listener, so each onCreate needs its onDestroy.
 */
package app.core

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.miririx.common.models.User

/**
 * Relays the signed-in and signed-out broadcasts (UserSessionBroadcaster) to a screen's listener
 * once the screen has started; one that comes before is kept and relayed on start.
 */
class SessionManager(
    private val broadcastManager: LocalBroadcastManager,
    private val storage: SessionStorage
) {
    private var listener: SessionListener? = null
    private var started = false

    private val receiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            storage.pending = intent
            // The intent is stored first in every case; before start it just waits there, after
            // start it is delivered at once.
            if (started) deliverPending()
        }
    }

    fun setListener(listener: SessionListener?) {
        this.listener = listener
    }

    fun onCreate(savedInstanceState: Bundle?) {
        val filter = IntentFilter().apply {
            addAction(ACTION_SIGNED_IN)
            addAction(ACTION_SIGNED_OUT)
        }
        broadcastManager.registerReceiver(receiver, filter)
    }

    fun onStart() {
        started = true
        deliverPending()
    }

    fun onDestroy() {
        broadcastManager.unregisterReceiver(receiver)
        listener = null
    }

    private fun deliverPending() {
        val intent = storage.pending ?: return
        // Clearing the slot before dispatch means each broadcast reaches the listener at most
        // once, even if onStart runs again.
        storage.pending = null
        val user = intent.getSerializableExtra(EXTRA_USER) as User?
        when (intent.action) {
            // success is true only for a non-null user that is not anonymous; with no listener set
            // the event is lost, since the slot is already cleared.
            ACTION_SIGNED_IN -> listener?.onSignIn(user, user != null && !user.isAnonymous)
            ACTION_SIGNED_OUT -> listener?.onSignOut(user)
        }
    }

    companion object {
        const val ACTION_SIGNED_IN = "com.miririx.consumer.user_management.SEND_USER_SIGNED_IN"
        const val ACTION_SIGNED_OUT = "com.miririx.consumer.user_management.SEND_USER_SIGNED_OUT"
        const val EXTRA_USER = "user"
    }
}
