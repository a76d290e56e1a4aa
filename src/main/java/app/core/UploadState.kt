/*
 * An upload that has not begun is NOT_STARTED.
 */
package app.core

/**
 * Where an upload of a media file stands.
 */
enum class UploadState {
    NOT_STARTED
}
