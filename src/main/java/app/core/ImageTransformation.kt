/*
 * ImageLoader calls transformationFailed when a Glide load fails, after the request's error
 * callback.
 */
package app.core

/**
 * Told when an image could not be loaded and shown.
 */
interface ImageTransformation {
    fun transformationFailed()
}
