package app.core

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import app.core.SuspendingHandler.TimeoutScope

public suspend fun CoroutineScope.cancelOnTimeout(timeMillis: Long, scope: TimeoutScope) {
    // the last 8 ms are waited out in a separate delay before the awaiter is failed
    delay(timeMillis - 8L)
    delay(8L)
    // Nothing is resumed when no awaiter is set.
    scope.awaiter?.resumeWith(Result.failure(HandlerTimeoutException(timeMillis)))
}

public class OnCancelHandler(
    private val scope: TimeoutScope,
) : (Throwable?) -> Unit {
    override operator fun invoke(cause: Throwable?) {
        scope.cancelWith(cause)
    }
}
