/*
 * Turns each AboutItem received from a flow into an action: the plans and open-source screens open
 * through ScreenNavigator, the store page through UrlLauncher, and sign-in is passed to the host
 * activity.
 */
package app.core

import android.content.Context
import com.miririx.consumer.activities.MainActivity
import kotlinx.coroutines.flow.FlowCollector

class ActionCollector(private val context: Context) : FlowCollector<AboutItem> {
    override suspend fun emit(value: AboutItem) {
        handleEvent(value)
    }

    suspend fun handleEvent(value: AboutItem) {
        when (value) {
            AboutItem.PLANS -> ScreenNavigator.open(context, PlansFragment.newInstance())
            AboutItem.PLAY_STORE -> UrlLauncher.openPlayStore(context)
            AboutItem.OPEN_SOURCE_LIBRARIES -> {
                ScreenNavigator.open(context, OpenSourceLibrariesFragment.newInstance())
            }
            // This branch requires context to be MainActivity, and any other context fails the
            // cast.
            AboutItem.SIGN_IN -> {
                (context as MainActivity).onSessionChanged()
            }
        }
    }
}
