package app.core

import android.view.View
import androidx.appcompat.app.AppCompatActivity
import com.miririx.consumer.R
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/**
 * The sign-in gate of the Downloads tab (the licence history's base): signed out it shows the
 * sign-in message instead of the tabs, and a sign-in shows the tabs.
 */
@RunWith(RobolectricTestRunner::class)
class SignInGateTest {
    private val standIn = LicensingStandIn()

    @After
    fun tearDown() = standIn.stop()

    /**
     * Uses the licence-history container layout for its content_view and logged_out_view, with no
     * tabs and no media type.
     */
    class Gate : SignInGateFragment(R.layout.fragment_license_history_container) {
        override fun getTabs(): List<FragmentPageItem> = emptyList()
        override fun getMediaType() = null
    }

    @Test
    fun signedOutTheGateShowsTheSignInMessageAndASignInShowsTheContent() {
        val model = SignInUpViewModel(standIn.network.loginRepository(), standIn.accounts)
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val gate = Gate().apply { viewModelFactory = standIn.factory { model } }
        // commitNow creates the view at once, so requireView works on the next line.
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, gate).commitNow()
        val content = gate.requireView().findViewById<View>(R.id.content_view)
        val signedOut = gate.requireView().findViewById<View>(R.id.logged_out_view)
        assertEquals(View.GONE, content.visibility)
        assertEquals(View.VISIBLE, signedOut.visibility)

        runBlocking { signInThroughStandIn(standIn.network) }
        // The visibility change arrives asynchronously, so the test idles until the content shows.
        idleUntil { content.visibility == View.VISIBLE }
        assertEquals(View.GONE, signedOut.visibility)
    }
}
