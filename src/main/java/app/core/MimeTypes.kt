package app.core

import android.content.ContentResolver
import android.content.Context
import android.net.Uri
import android.webkit.MimeTypeMap
import java.util.Locale

object MimeTypes {
    /**
     * The type the content provider gives a content uri; for other uris, the type of the file
     * extension. Null when neither is known.
     */
    @JvmStatic
    fun getMimeType(context: Context?, uri: Uri): String? =
        if (uri.scheme == ContentResolver.SCHEME_CONTENT) {
            // Without a context, a content uri yields null instead of failing.
            context?.contentResolver?.getType(uri)
        } else {
            // An empty extension skips the map and gives null. The extension is lowercased with
            // the root locale, so "JPG" becomes "jpg" whatever the device language.
            MimeTypeMap.getFileExtensionFromUrl(uri.toString()).takeIf { it.isNotEmpty() }
                ?.let { MimeTypeMap.getSingleton().getMimeTypeFromExtension(it.lowercase(Locale.ROOT)) }
        }
}
