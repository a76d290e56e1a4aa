package com.miririx.api.common.models

import app.core.AppContextProvider
import app.core.FilePathUtils
import app.core.UploadState

abstract class MediaUpload(
    /**
     * The filename of the image to upload
     */
    var localSourceFileName: String? = null,
    /**
     * The account id associated to the media upload
     */
    var accountId: Long = 0
) {

    companion object {
        /**
         * The string format for the thumb file name
         */
        const val THUMB_FILE_FORMAT = "%s_thumb_%s"

        /**
         * Represents a unassigned upload id
         */
        const val INVALID_ID = -1L

        /**
         * The length of the upload id
         */
        const val ID_LENGTH = 15

        /**
         * Given a local file name this will generate an internal thumbnail filename that corresponds to it
         *
         * @param localFileName the name of the uploaded file
         * @return the thumb file name associated to the uploaded file, or null if it cannot be generated
         */
        fun generateThumbFileName(localFileName: String?): String? {
            // Every failure, including a name shorter than ID_LENGTH, is swallowed and returns
            // null.
            try {
                if (localFileName != null && localFileName.length > 0) {
                    // Splits after the first ID_LENGTH characters. For example,
                    // "123456789012345.jpg" gives "123456789012345_thumb_.jpg", and a name of
                    // exactly 15 characters ends in "_thumb_".
                    return String.format(THUMB_FILE_FORMAT, localFileName.substring(0, ID_LENGTH), localFileName.substring(ID_LENGTH))
                }
            } catch (e: Throwable) {
            }

            return null
        }
    }

    /**
     * The local id of the file in the database
     */
    var localId: Long = 0

    /**
     * The id of the upload
     */
    open val id: Long get() = localId

    /**
     * The file name to display to the user
     */
    var displayFileName: String? = null

    /**
     * The filename of the full image to display to the user when this object needs to be shown in the UI
     */
    var localFileName: String? = null

    /**
     * The filename of the thumbnail of the image to display to the user when this object needs to be shown in the UI
     */
    var localThumbFileName: String? = null

    /**
     * The location we are uploading to
     */
    var uploadUrl: String? = null

    /**
     * The current upload state of the media upload
     */
    var uploadState: UploadState? = UploadState.NOT_STARTED

    /**
     * Any error associated to the upload
     */
    var uploadError: Throwable? = null

    /**
     * The total upload progress
     */
    var uploadPercentage = 0.0

    /**
     * The total length
     */
    var length: Long = 0

    /**
     * Property that marked if this upload task has been cancelled or not.
     */
    @Volatile
    var isCancelled = false

    /**
     * Given a file name this will return the full path to the image file
     *
     * @param fileName the name of the file we want to get the full path for
     * @return the full path to the file
     */
    fun getFilesFullPath(fileName: String?): String {
        // Collapses doubled slashes so that a leading slash on fileName still leaves one
        // separator. A null fileName is rendered as the text "null".
        return "${FilePathUtils.normalizePath(AppContextProvider.getContext().filesDir.absolutePath)}${fileName}"
            .replace("//", "/")
    }

    /**
     * The full path of the full image file to display to the user when this object needs to be shown in the UI
     */
    val localFileFullPath : String
        get() = getFilesFullPath(localFileName)

    /**
     * The url of the full image to display to the user when this object needs to be shown in the UI
     */
    val localFileUrl: String
        get() = "file://${localFileFullPath}"

    /**
     * The full path of the thumbnail of the image to display to the user when this object needs to be shown in the UI
     */
    val localThumbFileFullPath: String
        get() = getFilesFullPath(localThumbFileName)

    /**
     * The url of the thumbnail of the image to display to the user when this object needs to be shown in the UI
     */
    val localThumbFileUrl: String
        get() = "file://${localThumbFileFullPath}"

    /**
     * Compares every mutable field, including state, progress, error and cancellation. An instance
     * therefore stops equalling its earlier self as an upload progresses, and its hash changes
     * too, so don't use one as a map key or set member while it changes.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }

        // Needs an exact class match, so instances of different subclasses are never equal, even
        // with identical fields.
        if (javaClass != other?.javaClass) {
            return false
        }

        other as MediaUpload

        if (localId != other.localId) {
            return false
        }

        if (accountId != other.accountId) {
            return false
        }

        if (uploadState != other.uploadState) {
            return false
        }

        if (displayFileName != other.displayFileName) {
            return false
        }

        if (localSourceFileName != other.localSourceFileName) {
            return false
        }

        if (localFileName != other.localFileName) {
            return false
        }

        if (localThumbFileName != other.localThumbFileName) {
            return false
        }

        if (uploadUrl != other.uploadUrl) {
            return false
        }

        // Throwable keeps identity equality, so two separately created errors never match.
        if (uploadError != other.uploadError) {
            return false
        }

        if (uploadPercentage != other.uploadPercentage) {
            return false
        }

        if (length != other.length) {
            return false
        }

        return isCancelled == other.isCancelled
    }

    /**
     * Must combine exactly the fields equals compares, so that equal uploads hash alike.
     */
    override fun hashCode(): Int {
        var result = localId.hashCode()
        result = 31 * result + accountId.hashCode()
        result = 31 * result + (uploadState?.hashCode() ?: 0)
        result = 31 * result + (displayFileName?.hashCode() ?: 0)
        result = 31 * result + (localSourceFileName?.hashCode() ?: 0)
        result = 31 * result + (localFileName?.hashCode() ?: 0)
        result = 31 * result + (localThumbFileName?.hashCode() ?: 0)
        result = 31 * result + (uploadUrl?.hashCode() ?: 0)
        result = 31 * result + (uploadError?.hashCode() ?: 0)
        result = 31 * result + uploadPercentage.hashCode()
        result = 31 * result + length.hashCode()
        result = 31 * result + isCancelled.hashCode()
        return result
    }
}
