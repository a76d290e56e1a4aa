package app.core

import java.io.File

/**
 * Helpers for file system paths.
 */
object FilePathUtils {
    /**
     * The path with exactly one trailing separator, so that a file name can be appended.
     */
    @JvmStatic
    fun normalizePath(path: String): String = path.trimEnd(File.separatorChar) + File.separator
}
