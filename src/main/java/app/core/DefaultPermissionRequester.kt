/*
 * Both results go to the PermissionListener. The camera result comes at once when the permission
 * is already granted, and otherwise later from the launcher once the user answers.
 */
package app.core

import android.Manifest
import android.app.Activity
import android.content.pm.PackageManager
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment

/**
 * Asks for the camera permission when it is not granted yet. The gallery is the system photo
 * picker, which needs no permission, so it is always granted.
 */
class DefaultPermissionRequester(private val listener: PermissionListener) : PermissionRequester {

    private var cameraLauncher: ActivityResultLauncher<String>? = null

    /**
     * registerForActivityResult must run before the fragment is started. Until register has run,
     * cameraLauncher is null, so a camera request that needs the prompt does nothing.
     */
    override fun register(fragment: Fragment) {
        cameraLauncher = fragment.registerForActivityResult(ActivityResultContracts.RequestPermission()) { granted ->
            listener.onCameraPermissionResult(granted)
        }
    }

    override fun requestCameraPermission(activity: Activity) {
        if (ContextCompat.checkSelfPermission(activity, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
            listener.onCameraPermissionResult(true)
        } else {
            // The launcher's callback passes the user's answer on, so a denial reaches the
            // listener as false.
            cameraLauncher?.launch(Manifest.permission.CAMERA)
        }
    }

    override fun requestGalleryPermission(activity: Activity) {
        // No check and no prompt: the listener gets true at once.
        listener.onGalleryPermissionResult(true)
    }
}
