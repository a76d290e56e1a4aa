package app.core

import com.miririx.consumer.constants.EnvironmentConstants
import com.miririx.stubs.server.StandInServer
import kotlinx.coroutines.runBlocking
import org.robolectric.RuntimeEnvironment

/**
 * The stand-in server on a free port with the app's hosts pointed at it, and the app's network
 * component over it; signed in through the stand-in's sign-in page when asked.
 */
class StandInNetwork(signIn: Boolean) {
    private val server = StandInServer()
    val accountManager = AccountManager()
    val network: NetworkComponent

    /**
     * Host root and context are set before the network component is built, and the sign-in runs
     * last over that component.
     */
    init {
        server.start(0)
        EnvironmentConstants.setHostRoot(server.baseUrl())
        val application = RuntimeEnvironment.getApplication()
        AppContextProvider.setContext(application)
        network = NetworkComponent(application, accountManager)
        if (signIn) runBlocking { signInThroughStandIn(network) }
    }

    fun stop() {
        // The refresh is scheduled with null before the server stops.
        accountManager.scheduleRefresh(null)
        server.stop()
    }
}
