package app.core

import android.os.Looper
import com.miririx.consumer.constants.EnvironmentConstants
import com.miririx.stubs.server.StandInServer
import java.net.HttpURLConnection
import java.net.URL
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * Sign-in through the browser as SignInUpViewModel runs it, against the stand-in's sign-in page:
 * the page sends the browser back to the app's redirect url with a code, which the view model
 * exchanges for the user.
 */
@RunWith(RobolectricTestRunner::class)
class SignInTest {
    private val server = StandInServer()
    private val accountManager = AccountManager()
    private lateinit var viewModel: SignInUpViewModel

    @Before
    fun setUp() {
        server.start(0)
        EnvironmentConstants.setHostRoot(server.baseUrl())
        AppContextProvider.setContext(RuntimeEnvironment.getApplication())
        val network = NetworkComponent(RuntimeEnvironment.getApplication(), accountManager)
        viewModel = SignInUpViewModel(network.loginRepository(), accountManager)
    }

    @After
    fun tearDown() {
        // Called with null before the server stops.
        accountManager.scheduleRefresh(null)
        server.stop()
    }

    @Test
    fun theCodeOfTheAuthorizeRedirectSignsTheUserInAndTheStoredUserReadsBack() {
        val redirect = browse(viewModel.getSignInUrl())
        assertTrue(redirect.startsWith(SignInUpViewModel.REDIRECT_URL))

        // parseDeepLink pulls the code from the redirect, and openDeepLink exchanges it for the
        // user.
        viewModel.openDeepLink(viewModel.parseDeepLink(redirect)!!)

        val state = settledState()
        assertEquals("sam.rivers", ((state as LoadState.Success<*>).data as com.miririx.common.models.User).userName)
        assertTrue(accountManager.isLoggedIn())
        // A new account manager reads the user from the store, as at the next start.
        val restarted = AccountManager().apply { loadCurrentUser() }
        assertTrue(restarted.isLoggedIn())
        assertEquals(accountManager.getUser(false)!!.refreshToken, restarted.getUser(false)!!.refreshToken)
        assertEquals("sam.rivers@mail.example", restarted.getUser(false)!!.email)
    }

    @Test
    fun onlyARedirectWithACodeIsASignInAndACodeUsedTwiceFails() {
        // A redirect with an error and no code is not a sign-in.
        assertNull(viewModel.parseDeepLink("miririx://signin?error=access_denied"))
        // A code on a url outside the app's redirect is rejected too.
        assertNull(viewModel.parseDeepLink("https://example.com/?code=abc"))
        val code = viewModel.parseDeepLink(browse(viewModel.getSignUpUrl()))!!
        viewModel.openDeepLink(code)
        settledState()
        // Clearing the user means any later logged-in state could only come from reusing the code.
        accountManager.clearUser()

        viewModel.openDeepLink(code)

        assertTrue(settledState() is LoadState.Failure)
        assertFalse(accountManager.isLoggedIn())
    }

    /** Opens the page as the browser would and gives where it sends the browser back to. */
    private fun browse(page: String): String {
        val connection = URL(page).openConnection() as HttpURLConnection
        // The redirect must not be followed, so that its Location header can be read; the request
        // is made when the header is asked for.
        connection.instanceFollowRedirects = false
        return connection.getHeaderField("Location")
    }

    /**
     * Up to 100 rounds of 50 ms, idling the main looper each time. Returns the first non-null
     * state that is not Loading, so both Success and Failure count as settled.
     */
    private fun settledState(): LoadState<Any?> {
        repeat(100) {
            shadowOf(Looper.getMainLooper()).idle()
            val state = viewModel.viewState().value
            if (state != null && state !is LoadState.Loading) return state
            Thread.sleep(50)
        }
        error("the sign-in did not finish")
    }
}
