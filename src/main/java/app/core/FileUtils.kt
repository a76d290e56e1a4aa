/*
 * Copies one file over another by path; a null source throws IllegalArgumentException before any
 * file is touched.
 */
package app.core

import java.io.File

object FileUtils {
    /** Copies the file at source to target, replacing it. */
    @JvmStatic
    fun copyFile(source: String?, target: String) {
        File(requireNotNull(source)).copyTo(File(target), overwrite = true)
    }
}
