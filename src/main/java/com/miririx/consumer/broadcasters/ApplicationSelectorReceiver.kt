/*
 * Reports which app was picked for a share to analytics. Each broadcast first injects the
 * analytics manager through the application, when the application is an Injector. Then, for every
 * key in the intent extras, it builds a screen context from the asset type in ShareTargetStore and
 * logs the target's package name. A failure on one key is printed, and the loop moves on to the
 * next key.
 */
package com.miririx.consumer.broadcasters

import android.content.BroadcastReceiver
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.os.Bundle

import com.miririx.common.analytics.ScreenAnalyticsContext

import javax.inject.Inject

import app.core.AnalyticsManager
import app.core.AnalyticsScreen
import app.core.ShareTargetStore
import app.core.Injector

class ApplicationSelectorReceiver : BroadcastReceiver() {

    @Inject
    lateinit var consumerAnalyticsManager: AnalyticsManager

    /**
     * Returns null when ShareTargetStore resolves no asset type, and onReceive then skips the key.
     * Otherwise it tags an ASSET_DETAILS context with that type.
     */
    fun createAnalyticsContext(context: Context): ScreenAnalyticsContext? {
        val assetType = ShareTargetStore.resolveAssetType(context) ?: return null
        return ScreenAnalyticsContext(AnalyticsScreen.ASSET_DETAILS)
            .withAssetType(assetType)
    }

    override fun onReceive(context: Context, intent: Intent) {
        // The component injects the receiver through its application.
        (context.applicationContext as? Injector)?.inject(this)

        // Missing extras become an empty Bundle, so the loop runs zero times.
        val extras = intent.extras ?: Bundle()
        val keys = extras.keySet()

        for (key in keys) {
            try {
                val analyticsContext = createAnalyticsContext(context) ?: continue
                // A value that is not a ComponentName throws ClassCastException, which the catch
                // below handles. A null value skips the key.
                val target = extras[key] as ComponentName? ?: continue
                val packageName = target.packageName ?: continue

                // If injection did not run, reading the lateinit manager throws here, and the
                // catch below handles it.
                consumerAnalyticsManager.trackAppSelection(packageName, analyticsContext)
            } catch (ex: Exception) {
                ex.printStackTrace()
            }
        }
    }
}
