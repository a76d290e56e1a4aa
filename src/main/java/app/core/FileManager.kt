/*
 * Saves the content behind a Uri as a local file and reports the outcome as a UriSaveResult; the
 * call suspends.
 */
package app.core

import android.net.Uri
import com.miririx.common.models.UriSaveResult

/**
 * Makes a picked or shared picture a local file the app can read and upload.
 */
interface FileManager {
    suspend fun resolveFilePath(uri: Uri): UriSaveResult
}
