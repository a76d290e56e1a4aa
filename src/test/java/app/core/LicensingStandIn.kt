/*
 * Sets up what the licensing tests run against: a StandInServer, the app's host root pointed at
 * it, and a NetworkComponent built on one shared AccountManager. Tests call stop() when done.
 * idleUntil polls the main looper so that work posted back from background calls can run.
 */
package app.core

import android.os.Looper
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.miririx.consumer.constants.EnvironmentConstants
import com.miririx.stubs.server.StandInServer
import org.junit.Assert.assertTrue
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * The licensing tests' setting: the stand-in server, the program's network component pointed at
 * it, and a way to let the main looper run until the app's background calls have come back.
 */
class LicensingStandIn {
    val server = StandInServer()
    val network: NetworkComponent
    val accounts = AccountManager()

    init {
        // The host root is set from baseUrl() only after start(), and before NetworkComponent is
        // constructed.
        server.start(0)
        EnvironmentConstants.setHostRoot(server.baseUrl())
        val application = RuntimeEnvironment.getApplication()
        AppContextProvider.setContext(application)
        network = NetworkComponent(application, accounts)
    }

    fun stop() = server.stop()

    /**
     * Builds a new tracker on each call, so no events are shared between callers.
     */
    fun analytics(): AnalyticsManager = AnalyticsTracker2(EventParamsBuilder())

    /** A factory that makes every view model asked for with the given function. */
    fun factory(create: (Class<*>) -> ViewModel) = object : ViewModelProvider.Factory {
        // The cast is unchecked, so the function must return an instance of modelClass.
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T = create(modelClass) as T
    }
}

/** Runs the main looper until the condition holds (background calls post back to it). */
fun idleUntil(condition: () -> Boolean) {
    // The deadline is 10 seconds. Each round idles the main looper, checks the condition, then
    // sleeps 20 ms.
    val end = System.currentTimeMillis() + 10_000
    while (System.currentTimeMillis() < end) {
        shadowOf(Looper.getMainLooper()).idle()
        if (condition()) return
        Thread.sleep(20)
    }
    // The condition is checked once more after the deadline, so one that became true during the
    // last sleep still passes.
    assertTrue("condition not met in time", condition())
}
