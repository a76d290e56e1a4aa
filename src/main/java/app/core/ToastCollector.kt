/*
 * Collects nullable strings from a flow and opens each non-null, non-empty one as a URL, skipping
 * null or empty values.
 */
package app.core

import android.content.Context
import kotlinx.coroutines.flow.FlowCollector

class ToastCollector(private val context: Context) : FlowCollector<String?> {
    override suspend fun emit(value: String?) {
        openUrl(value)
    }

    suspend fun openUrl(url: String?) {
        if (!url.isNullOrEmpty()) {
            UrlLauncher.openUrl(context, url, null)
        }
    }
}
