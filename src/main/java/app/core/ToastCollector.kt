package app.core

import android.content.Context
import kotlinx.coroutines.flow.FlowCollector

/**
 * Skips null and empty strings; any other value is opened as a URL.
 */
class ToastCollector(private val context: Context) : FlowCollector<String?> {
    override suspend fun emit(value: String?) {
        showToast(value)
    }

    suspend fun showToast(message: String?) {
        if (!message.isNullOrEmpty()) {
            UrlLauncher.openUrl(context, message, null)
        }
    }
}
