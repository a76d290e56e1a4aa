/*
 * Constructing the object binds it, open shows each page, and unbind releases the service
 * connection. open binds again when there is no connection, so an unbind followed by open restores
 * the binding.
 */
package app.core

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.ComponentName
import android.net.Uri
import android.widget.Toast
import androidx.browser.customtabs.CustomTabsClient
import androidx.browser.customtabs.CustomTabsIntent
import androidx.browser.customtabs.CustomTabsServiceConnection
import com.miririx.common.R

/**
 * Opens pages (the accounts site's sign-in) in a Custom Tab over the activity. While the activity
 * is started it stays bound to the browser's Custom Tabs service, which it asks to warm up;
 * without such a browser the page opens in any browser, and without any a message says so.
 */
class CustomChromeTab(private val activity: Activity) {

    /**
     * Non-null only while a bind has succeeded and unbind has not been called since.
     */
    private var connection: CustomTabsServiceConnection? = null

    init {
        bind()
    }

    private fun bind() {
        // With a null package list, getPackageName returns a browser that supports Custom Tabs, or
        // null. When it returns null, nothing is bound and connection stays null.
        val browser = CustomTabsClient.getPackageName(activity, null) ?: return
        val connection = object : CustomTabsServiceConnection() {
            override fun onCustomTabsServiceConnected(name: ComponentName, client: CustomTabsClient) {
                // The argument to warmup is its flags value, here 0.
                client.warmup(0)
            }

            override fun onServiceDisconnected(name: ComponentName) {
            }
        }
        // connection is stored only when binding succeeded, so unbind never unbinds a connection
        // that was not bound.
        if (CustomTabsClient.bindCustomTabsService(activity, browser, connection)) {
            this.connection = connection
        }
    }

    fun open(url: String) {
        // Rebinds after an earlier unbind. If this bind fails, connection stays null and the page
        // still opens.
        if (connection == null) bind()
        try {
            // launchUrl starts the view intent itself. If no activity can handle it, the resulting
            // ActivityNotFoundException shows the sign-in failure toast.
            CustomTabsIntent.Builder().build().launchUrl(activity, Uri.parse(url))
        } catch (e: ActivityNotFoundException) {
            Toast.makeText(activity, R.string.common_sign_in_browser_failed, Toast.LENGTH_LONG).show()
        }
    }

    fun unbind() {
        // Clearing connection turns a second unbind into a no-op and lets open bind again.
        connection?.let { activity.unbindService(it) }
        connection = null
    }
}
