package app.core

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob

/**
 * Creates a coroutine scope on the immediate main dispatcher, falling back
 * to another context when the main dispatcher is unavailable.
 */
object UiScopes {
    fun createMainScope(): UiCoroutineScope {
        // Reading the main dispatcher throws when none is available; both error types fall back.
        val dispatcher = try {
            Dispatchers.Main.immediate
        } catch (e: MainDispatcherUnavailableError) {
            FallbackDispatchers.instance
        } catch (e: IllegalStateException) {
            FallbackDispatchers.instance
        }
        // SupervisorJob keeps one child's failure from cancelling its siblings.
        return UiCoroutineScope(dispatcher + SupervisorJob())
    }
}
