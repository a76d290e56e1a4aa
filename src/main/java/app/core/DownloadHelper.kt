/*
 * Wires a fragment to download news and to the storage permission. start() registers the
 * permission launcher and, when an activity is present, a receiver for completed downloads that
 * the fragment's onDestroy removes. resume() asks for the permission at most once per helper. With
 * a null activity, neither the receiver nor the request happens. The listener is read only when a
 * callback arrives.
 */
package app.core

import android.Manifest
import android.app.DownloadManager
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.PackageManager
import android.os.Build
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner

/**
 * What a screen that downloads licensed files needs around Android's DownloadManager: below
 * Android 10 the storage permission (asked once, on resume; a denial goes to the listener), and
 * the news that a download finished, for as long as the fragment lives.
 */
open class DownloadHelper(private val activity: FragmentActivity?, private val fragment: Fragment) {

    interface Listener {
        fun showPermissionDenied()

        fun onDownloadComplete()
    }

    private var listener: Listener? = null
    private var permissionLauncher: ActivityResultLauncher<String>? = null
    private var permissionAsked = false

    private val completeReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            // The intent's download id is never read, so every completion broadcast received calls
            // the listener.
            listener?.onDownloadComplete()
        }
    }

    fun setListener(listener: Listener?) {
        this.listener = listener
    }

    /** Call from the fragment's onCreate: registers for the permission answer and the broadcasts. */
    fun start() {
        // registerForActivityResult is only allowed before the fragment is started, which is why
        // start() has to run that early.
        permissionLauncher = fragment.registerForActivityResult(ActivityResultContracts.RequestPermission()) { granted ->
            if (!granted) listener?.showPermissionDenied()
        }
        val context = activity ?: return
        ContextCompat.registerReceiver(context, completeReceiver, IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE),
            ContextCompat.RECEIVER_EXPORTED)
        fragment.lifecycle.addObserver(object : DefaultLifecycleObserver {
            override fun onDestroy(owner: LifecycleOwner) {
                context.unregisterReceiver(completeReceiver)
            }
        })
    }

    fun resume() {
        val context = activity ?: return
        // An SDK above P means Android 10 or later, where no request is made. permissionAsked
        // keeps a denial from prompting again on every later resume.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.P || permissionAsked) return
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            // Set before launching, so the resume that follows the system prompt does not launch a
            // second request.
            permissionAsked = true
            permissionLauncher?.launch(Manifest.permission.WRITE_EXTERNAL_STORAGE)
        }
    }
}
