package app.core

import android.content.Intent

/**
 * Intents that hand something to another app to share.
 */
object ShareIntents {

    /**
     * Plain text, e.g. a link, for any app that shares text.
     */
    @JvmStatic
    fun createTextIntent(text: String): Intent = Intent(Intent.ACTION_SEND)
        .setType("text/plain")
        .putExtra(Intent.EXTRA_TEXT, text)
}
