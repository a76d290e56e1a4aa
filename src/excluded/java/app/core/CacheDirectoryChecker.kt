package app.core

import android.content.Context
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import java.io.File

/**
 * Checks the directory at the path derived from the context, on the IO dispatcher.
 * A path that is not an existing directory counts as true; any failure counts as false.
 */
class CacheDirectoryChecker(
    context: Context,
    val ioDispatcher: CoroutineDispatcher
): Resolver2<Boolean> {
    /**
     * The path is computed once at construction and reused by every resolve().
     */
    private val cacheDirPath: String = CacheDirs.path(context)

    override suspend fun resolve(): Boolean =
        withContext(ioDispatcher) {
            try {
                val dir = File(cacheDirPath)
                // Short-circuits, so FileChecks.isUsable runs only for a path that is an existing
                // directory.
                return@withContext !dir.isDirectory || !dir.exists() || FileChecks.isUsable(dir)
            } catch (err: Throwable) {
                return@withContext false
            }
        }
}
