/*
 * Runs the file work on the injected dispatcher and ignores its params.
 */
package app.core

import android.content.Context
import android.os.Environment
import java.io.File
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

/**
 * Deletes the folder where an older version of the app kept its downloads (the app's external
 * Download folder); true once the folder is gone.
 */
class LegacyDownloadDeleteUseCase(
    private val context: Context,
    private val dispatcher: CoroutineDispatcher
) : UseCase<Any?, Boolean> {

    override suspend fun invoke(params: Any?): Boolean = withContext(dispatcher) {
        // With no external files directory, the result is false.
        val folder = File(context.getExternalFilesDir(null) ?: return@withContext false, Environment.DIRECTORY_DOWNLOADS)
        // A folder that never existed counts as success; otherwise this is deleteRecursively's
        // result, false if anything stayed.
        !folder.exists() || folder.deleteRecursively()
    }
}
