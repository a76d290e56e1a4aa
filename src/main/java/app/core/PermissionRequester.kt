package app.core

import android.app.Activity
import androidx.fragment.app.Fragment

/**
 * Asks for the permissions a search by image needs; register must run before the fragment starts.
 */
interface PermissionRequester {
    fun register(fragment: Fragment)

    fun requestCameraPermission(activity: Activity)

    fun requestGalleryPermission(activity: Activity)
}
