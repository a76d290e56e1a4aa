/*
 * Keeps one nullable string in a private preferences file, so a receiver that runs later without
 * the screen can read the type back.
 */
package app.core

import android.content.Context
import android.content.SharedPreferences

/**
 * The media type of what is being shared, kept when the share sheet opens and read when the
 * chooser reports the app picked (ApplicationSelectorReceiver), which runs without the screen.
 */
object ShareTargetStore {
    private const val PREFS = "share_target"
    private const val KEY_ASSET_TYPE = "asset_type"

    @JvmStatic
    fun saveAssetType(context: Context, assetType: String?) {
        // apply() updates the in-memory value at once and writes to disk in the background; a null
        // assetType removes the key.
        prefs(context).edit().putString(KEY_ASSET_TYPE, assetType).apply()
    }

    @JvmStatic
    fun resolveAssetType(context: Context): String? = prefs(context).getString(KEY_ASSET_TYPE, null)

    private fun prefs(context: Context): SharedPreferences =
        context.getSharedPreferences(PREFS, Context.MODE_PRIVATE)
}
