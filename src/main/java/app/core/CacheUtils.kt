/*
 * Helpers that name, place and check files in the app's cache directory.
 */
package app.core

import android.content.Context
import java.io.File
import java.util.UUID

/**
 * Files of pictures kept in the app's cache directory.
 */
object CacheUtils {
    /** A new, unique file name (without extension). */
    @JvmStatic
    fun generateFileName(): String = UUID.randomUUID().toString()

    /** The path of name in the cache directory; null for a null name. */
    @JvmStatic
    fun getCacheFilePath(context: Context, name: String?): String? =
        name?.let { File(context.cacheDir, it).path }

    /**
     * Canonical paths are compared, so links and .. segments are resolved first. The added
     * separator keeps a sibling directory whose name merely starts with the cache directory's name
     * from matching, and the cache directory itself does not match either.
     */
    @JvmStatic
    fun isInCacheDirectory(context: Context, path: String?): Boolean =
        path != null && File(path).canonicalPath.startsWith(context.cacheDir.canonicalPath + File.separator)
}
