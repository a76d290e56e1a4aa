/*
 * Turns a URI into a UriSaveResult whose path points at a local file. Content URIs are streamed
 * into a new .jpg file in the cache. If that copy fails, the provider's DATA column is queried and
 * the path it returns is resolved again through resolveFilePath. Other URIs take their name from
 * the last path segment. They are downloaded when remote or used directly when they are file URIs
 * or absolute paths. The path must end in .jpg or .jpeg, and the file is copied into the cache
 * unless it is already there. Failures are logged through DebugLog and leave the path null.
 */
package app.core

import android.content.ContentResolver
import android.content.Context
import android.net.Uri
import android.provider.MediaStore
import android.util.Log
import android.webkit.MimeTypeMap
import com.miririx.common.models.UriSaveResult
import java.io.BufferedOutputStream
import java.io.File
import java.io.FileOutputStream
import java.io.InputStream
import java.util.Locale

/**
 * Resolves URIs to local file paths, copying content into the cache directory where needed.
 */
class UriFileManager(
    val downloadFileUseCase: AssetDownloader,
    val context: Context
) : FileManager {
    /**
     * Saves the file behind a URI and resolves its local file path.
     * Content URIs are copied into the cache directory, other URIs are resolved to their absolute path.
     *
     * @param uri The URI.
     * @return The save result; its path is null when the file could not be resolved.
     */
    override suspend fun resolveFilePath(uri: Uri): UriSaveResult {
        return if (UriUtils.isContentUri(uri)) {
            saveToCacheDirectory(context, uri)
        } else {
            saveUriToCache(context, uri)
        }
    }

    /**
     * A null segment gives null, "photo" becomes "photo.jpg", and "a.png" is kept because it
     * already has an extension.
     */
    private fun appendJpegExtension(uriString: String?): String? {
        return uriString?.let {
            if (MimeTypeMap.getFileExtensionFromUrl(it).isEmpty()) {
                "$it.jpg" // Append .jpg if missing extension
            } else {
                uriString
            }
        }
    }
    /**
     * name is the target path in the cache. A file outside the cache directory is copied there and
     * the target path is returned; otherwise the original path is kept.
     */
    private fun pickAvailableFileName(context: Context, path: String?, name: String): String? {
        return if (!CacheUtils.isInCacheDirectory(context, path)) {
            FileUtils.copyFile(path, name)
            name
        } else {
            path
        }
    }

    private fun getExtensionFromLastSegment(uri: Uri): String? {
        return appendJpegExtension(uri.lastPathSegment)
    }

    /**
     * Copies the URI into cacheImageFilePath in 2048-byte chunks and returns that path. If
     * anything throws, including the NullPointerException from a null resolver stream, it logs the
     * error and returns null.
     */
    private fun copyUriToFile(context: Context, uri: Uri, cacheImageFilePath: String): String? {
        var inputStream: InputStream? = null
        var outputStream: BufferedOutputStream? = null
        try {
            outputStream = BufferedOutputStream(FileOutputStream(cacheImageFilePath))
            inputStream = openUriStream(context, uri)
            
            val buffer = ByteArray(2048)
            var len = inputStream!!.read(buffer)
            // read returns -1 at the end of the stream, which ends the loop.
            while (len > 0) {
                outputStream.write(buffer, 0, len)
                len = inputStream.read(buffer)
            }
        } catch (t: Throwable) {
            try {
                DebugLog.logMessage(6, "FileManagerImpl", Log.getStackTraceString(t))
            } finally {
                inputStream?.close()
                outputStream?.close()
            }
            return null
        }
        // On success the streams are closed here; the catch branch closes them itself before
        // returning.
        inputStream!!.close()
        outputStream!!.close()
        return cacheImageFilePath
    }

    /**
     * Reads the DATA column of the first row. Any throw, such as getString on an empty cursor,
     * gives null, and so does a null cursor.
     */
    private fun queryDataPath(context: Context, uri: Uri): String? {
        return try {
            // Rewrites the gallery3d provider authority before querying, leaving other URIs
            // unchanged.
            val contentUri = if (uri.toString().startsWith("content://com.android.gallery3d.provider")) {
                Uri.parse(uri.toString().replace("com.android.gallery3d", "com.google.android.gallery3d"))
            } else uri
            val cols = arrayOf(MediaStore.Images.ImageColumns.DATA, MediaStore.Images.ImageColumns.DISPLAY_NAME)
            context.contentResolver.query(contentUri, cols, null, null, null)?.use {
                it.moveToFirst()
                it.getString(it.getColumnIndexOrThrow(MediaStore.Images.Media.DATA))
            }
        } catch (_: Throwable) {
            null
        }
    }

    /**
     * The return type is Any?, but every branch yields a String or null, and the caller casts the
     * result to String?.
     */
    private suspend fun resolveAbsolutePath(uri: Uri, cacheImageFilePath: String): Any? {
        val uriStrValue = uri.toString()
        return when {
            // A remote URI is downloaded to the cache path, and a failed download gives null.
            UriUtils.isRemoteUri(uri) -> validateCachedFile(uriStrValue, cacheImageFilePath)
            UriUtils.isFileUri(uri) -> uri.path
            // A value such as "/sdcard/a.jpg" that starts with the separator is used as the path
            // as it is.
            uriStrValue.startsWith(File.separator) -> uriStrValue
            else -> throw UnsupportedOperationException("Unknown absolute path $uriStrValue")
        }
    }

    private fun isNotJpegPath(result: UriSaveResult): Boolean {
        val locale = Locale.getDefault()
        // A null path is not rejected here, so it passes on to pickAvailableFileName.
        val path = result.path ?: return false
        return !path.lowercase(locale).endsWith(".jpg") && !path.lowercase(locale).endsWith(".jpeg")
    }

    private suspend fun saveUriToCache(context: Context, uri: Uri): UriSaveResult {
        val result = UriSaveResult()
        result.uri = uri
        // Without a last path segment, the result is returned with a null file name and a null
        // path.
        result.fileName = getExtensionFromLastSegment(uri) ?: return result

        try {
            // Any throw in this block, including the missing cache path, is caught below and
            // leaves the path null.
            val cacheImageFilePath = CacheUtils.getCacheFilePath(context, result.fileName) ?: throw Throwable("Cache file path is null")
            result.path = resolveAbsolutePath(uri, cacheImageFilePath) as String?
            if (isNotJpegPath(result)) {
                // Only JPEG file paths are accepted
                throw UnsupportedOperationException("Non-JPEG file path " + result.path)
            }
            result.path = pickAvailableFileName(context, result.path, cacheImageFilePath)
        } catch (t: Throwable) {
            DebugLog.logMessage(3, "FileManagerImpl", ("Caught exception:" + Log.getStackTraceString(t)).trimIndent())
            result.path = null
        }

        DebugLog.logMessage(3, "FileManagerImpl", "Returning non-content url file path " + result.path)
        return result
    }

    private fun openUriStream(context: Context, uri: Uri): InputStream? {
        val contentResolver: ContentResolver = context.contentResolver
        return contentResolver.openInputStream(uri)
    }

    private suspend fun saveToCacheDirectory(context: Context, uri: Uri): UriSaveResult {
        val result = UriSaveResult()
        // Every content URI gets a freshly generated name, so its own extension is never kept.
        result.fileName = CacheUtils.generateFileName() + ".jpg"
        result.uri = uri

        val absPath = CacheUtils.getCacheFilePath(context, result.fileName)
        // A null cache path returns the result with a null path and skips the fallback.
        if (absPath != null) {
            result.path = copyUriToFile(context, uri, absPath)

            if (result.path == null) {
                queryDataPath(context, uri)?.let {
                    // The DATA value is parsed as a URI and resolved from scratch, and that whole
                    // result, file name included, replaces this one.
                    return resolveFilePath(Uri.parse(it))
                }
            }
        }

        return result
    }

    private suspend fun validateCachedFile(uriStrValue: String, fileCachePath: String): String? {
        // The cache path is returned only when downloadAsset reports success.
        return if (downloadFileUseCase.downloadAsset(uriStrValue, fileCachePath)) fileCachePath else null
    }
    
    companion object
}
