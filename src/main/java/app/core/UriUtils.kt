/*
 * Each check compares the scheme exactly and case-sensitively, so a uri without a scheme, whose
 * scheme is null, matches none of them.
 */
package app.core

import android.content.ContentResolver
import android.net.Uri

/**
 * What kind of place a uri points at.
 */
object UriUtils {
    @JvmStatic
    fun isContentUri(uri: Uri): Boolean = uri.scheme == ContentResolver.SCHEME_CONTENT

    @JvmStatic
    fun isFileUri(uri: Uri): Boolean = uri.scheme == ContentResolver.SCHEME_FILE

    @JvmStatic
    fun isRemoteUri(uri: Uri): Boolean = uri.scheme == "http" || uri.scheme == "https"
}
