package app.core

import com.miririx.common.models.User
import com.miririx.consumer.constants.EnvironmentConstants
import com.miririx.stubs.server.StandInServer
import java.util.Date
import java.util.concurrent.Executors
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * The account manager's state (none, anonymous, signed in) and its refresh decision, with the
 * accounts API of the stand-in server that the host setting points at.
 */
@RunWith(RobolectricTestRunner::class)
class AccountManagerTest {
    /**
     * Started with 0 in setUp; setHostRoot then reads baseUrl from it, so it must come after
     * start.
     */
    private val server = StandInServer()
    private val accountManager = AccountManager()
    private lateinit var network: NetworkComponent
    /**
     * The forced flag of each onUserCleared call, in call order; the refused-refresh test expects
     * exactly one entry, true.
     */
    private val cleared = mutableListOf<Boolean>()

    @Before
    fun setUp() {
        server.start(0)
        EnvironmentConstants.setHostRoot(server.baseUrl())
        AppContextProvider.setContext(RuntimeEnvironment.getApplication())
        network = NetworkComponent(RuntimeEnvironment.getApplication(), accountManager)
        accountManager.setListener(object : AccountManager.AuthListener {
            override fun onUserCleared(user: User?, forced: Boolean) {
                cleared += forced
            }

            override fun onUserRefreshed(user: User?) = Unit

            override fun onUserSet(user: User?) = Unit
        })
    }

    @After
    fun tearDown() {
        accountManager.scheduleRefresh(null)
        server.stop()
    }

    @Test
    fun withoutASignInTheUserIsAnonymousAndASignInMakesItLoggedIn() {
        // With nobody signed in getUser(true) still returns a user, marked anonymous, and
        // isLoggedIn stays false for it.
        val anonymous = validUser()!!
        assertTrue(anonymous.isAnonymous)
        assertFalse(accountManager.isLoggedIn())

        signIn()

        assertTrue(accountManager.isLoggedIn())
        // Unlike getUser(true), this call runs on the test thread.
        val user = accountManager.getUser(false)!!
        assertEquals("sam.rivers", user.userName)
        // A contributor id of -1 means none: the consumer id is the user id.
        assertEquals(5501L, user.userId)
    }

    @Test
    fun anExpiredSignedInUserIsRefreshedAndStaysSignedIn() {
        signIn()
        val user = accountManager.getUser(false)!!
        val oldToken = user.accessToken
        // Date(0) makes the token long expired, so the next getUser(true) has to refresh it before
        // it returns.
        user.tokenExpirationDate = Date(0)

        val refreshed = validUser()!!

        assertTrue(accountManager.isLoggedIn())
        // A new access token on a user that is no longer expired shows the refresh reached the
        // server.
        assertNotEquals(oldToken, refreshed.accessToken)
        assertFalse(refreshed.isExpired)
    }

    @Test
    fun theRefreshTimerRenewsTheTokenBeforeItExpiresAndStoresIt() {
        signIn()
        val user = accountManager.getUser(false)!!
        val oldToken = user.accessToken
        // Due for its refresh in half a second.
        user.tokenExpirationDate = Date(System.currentTimeMillis() + User.REFRESH_MARGIN_MS + 500)

        accountManager.scheduleRefresh(user.refreshDate)

        // The timer stores the user after renewing it: wait for both.
        repeat(50) { if (user.accessToken == oldToken || UserStore.load()?.accessToken != user.accessToken) Thread.sleep(100) }
        assertNotEquals(oldToken, user.accessToken)
        assertEquals(user.accessToken, UserStore.load()!!.accessToken)
        assertTrue(accountManager.isLoggedIn())
    }

    @Test
    fun aRefreshTheServerRefusesSignsTheUserOutToAnAnonymousOne() {
        signIn()
        accountManager.getUser(false)!!.apply {
            refreshToken = "revoked"
            tokenExpirationDate = Date(0)
        }

        val user = validUser()!!

        // One clear, flagged forced, is the sign-out; the user returned afterwards is its
        // anonymous replacement.
        assertEquals(listOf(true), cleared)
        assertFalse(accountManager.isLoggedIn())
        assertTrue(user.isAnonymous)
    }

    /** getUser(true) may go to the network, so it runs off the main thread as in the app. */
    private fun validUser(): User? = Executors.newSingleThreadExecutor().submit<User?> { accountManager.getUser(true) }.get()

    /**
     * runBlocking waits for the suspending sign-in helper, so the user is set before the caller
     * reads it.
     */
    private fun signIn() = runBlocking { signInThroughStandIn(network) }
}
