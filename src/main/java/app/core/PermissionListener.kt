package app.core

/**
 * The answer to a request for the camera or the pictures.
 */
interface PermissionListener {
    fun onCameraPermissionResult(granted: Boolean)

    fun onGalleryPermissionResult(granted: Boolean)
}
