/*
 * Sends one custom event per shown preview to the New Relic agent, with the asset id and screen
 * name as attributes. The method is open, so a subclass can replace it.
 */
package app.core

import com.newrelic.agent.android.NewRelic

/**
 * Records what happens to the app's media assets for monitoring: here, that an asset's preview was
 * shown on a screen (a custom event of the monitoring agent).
 */
open class DownloadManager {
    open fun assetPreview(assetId: String, screenName: String) {
        NewRelic.recordCustomEvent(EVENT_ASSET_PREVIEW, mapOf("assetId" to assetId, "screen" to screenName))
    }

    companion object {
        const val EVENT_ASSET_PREVIEW = "AssetPreview"
    }
}
