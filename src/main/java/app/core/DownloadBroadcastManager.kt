/*
 * Relays download news to one callback. DownloadNotifier's local broadcast carries the id of a
 * started download. The system's completion broadcast is checked through the helper, so only
 * failed downloads reach onError. The screen calls onStart and onStop in pairs. Both receivers
 * read the callback on each broadcast, so setting or clearing it takes effect at once.
 */
package app.core

import android.app.DownloadManager
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import androidx.core.content.ContextCompat
import androidx.localbroadcastmanager.content.LocalBroadcastManager

/**
 * Told when a licensed file's download starts (DownloadNotifier's broadcast) or fails
 * (DownloadManager's completion with a failed status).
 */
interface DownloadCallback {
    fun onStarted(id: Long)

    fun onError(id: Long)
}

/**
 * Reads a download's state from Android's DownloadManager.
 */
class DownloadBroadcastManagerHelper {
    fun isFailed(context: Context, id: Long): Boolean {
        // No download service, a null cursor or no row for the id all read as not failed.
        val downloads = context.getSystemService(DownloadManager::class.java) ?: return false
        downloads.query(DownloadManager.Query().setFilterById(id))?.use { cursor ->
            if (cursor.moveToFirst()) {
                // getColumnIndexOrThrow throws if the status column is missing; use closes the
                // cursor on every path.
                val status = cursor.getInt(cursor.getColumnIndexOrThrow(DownloadManager.COLUMN_STATUS))
                return status == DownloadManager.STATUS_FAILED
            }
        }
        return false
    }
}

/**
 * Relays the download broadcasts to a screen's callback while the screen is started (between
 * onStart and onStop).
 */
class DownloadBroadcastManager(
    private val context: Context,
    private val localBroadcastManager: LocalBroadcastManager,
    private val helper: DownloadBroadcastManagerHelper,
) {
    private var callback: DownloadCallback? = null

    private val startedReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            // A broadcast without the extra passes -1 as the id.
            callback?.onStarted(intent.getLongExtra(EXTRA_DOWNLOAD_ID, -1))
        }
    }

    private val completeReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            // Every completion is looked up, and successful ones produce no call.
            val id = intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, -1)
            if (helper.isFailed(context, id)) callback?.onError(id)
        }
    }

    fun setCallback(callback: DownloadCallback?) {
        this.callback = callback
    }

    fun onCreate(savedInstanceState: Bundle?) {
        // Nothing is kept across recreation: the receivers are attached on start.
    }

    fun onStart() {
        // Started news arrives only as the app's local broadcast, while completion comes from the
        // system, so each needs its own registration.
        localBroadcastManager.registerReceiver(startedReceiver, IntentFilter(ACTION_DOWNLOAD_STARTED))
        ContextCompat.registerReceiver(context, completeReceiver, IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE),
            ContextCompat.RECEIVER_EXPORTED)
    }

    fun onStop() {
        localBroadcastManager.unregisterReceiver(startedReceiver)
        // Context.unregisterReceiver throws for a receiver that is not registered, so onStop must
        // only follow onStart.
        context.unregisterReceiver(completeReceiver)
    }

    companion object {
        /** What DownloadNotifier sends for each download it starts. */
        const val ACTION_DOWNLOAD_STARTED = "android.intent.action.DOWNLOAD_STARTED"
        const val EXTRA_DOWNLOAD_ID = "extra_download_id"
    }
}
