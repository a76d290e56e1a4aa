package app.core

import android.util.Log
import com.miririx.common.models.DataResult

abstract class DataResultRunner {

    // Runs the block and wraps its result, or any exception it throws, in a DataResult
    open suspend fun run(block: suspend () -> Any?): DataResult<Any?> {
        return try {
            DataResult.Success(block.invoke())
        } catch (e: Exception) {
            DebugLog.logMessage(Log.ERROR, TAG, Log.getStackTraceString(e))
            DataResult.Error(e)
        }
    }

    companion object {
        private val TAG = DataResultRunner::class.java.simpleName
    }
}
