/*
 * Builds SubscriptionPlansViewModel on a SubscriptionRepository over standIn's network and hands
 * it to PlansFragment through standIn.factory. The fragment is attached to a bare
 * AppCompatActivity, and the test waits until the view state is LoadState.Success. Sign-in runs
 * first, so the repository's requests carry a signed-in session. The finished stateFlow list is
 * then read as a header item followed by one PlanItem, whose section, usage text and expiry text
 * are checked.
 */
package app.core

import androidx.appcompat.app.AppCompatActivity
import com.miririx.ui.enums.PlanSectionEnum
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.text.DateFormat
import java.util.Date
import java.util.Locale

/**
 * My plans screen against the stand-in: opened, it loads the user's subscription and lists it
 * under its section with the downloads it has left and when it expires.
 */
@RunWith(RobolectricTestRunner::class)
class PlansTest {
    /**
     * Each test instance gets its own standIn, and tearDown stops it after the test.
     */
    private val standIn = LicensingStandIn()

    @After
    fun tearDown() = standIn.stop()

    @Test
    fun plansListTheDownloadsLeftAndTheExpiry() {
        runBlocking { signInThroughStandIn(standIn.network) }
        val context = RuntimeEnvironment.getApplication()
        val model = SubscriptionPlansViewModel(
            SubscriptionRepository(standIn.network.studioRepository(), Dispatchers.IO),
            ResourceProvider(context), LocaleProvider(context)
        )
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val screen = PlansFragment.newInstance().apply {
            viewModelFactory = standIn.factory { model }
            analyticsManager = standIn.analytics()
        }
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, screen).commitNow()

        // Blocks until the load reports success, so stateFlow below holds the finished list rather
        // than an earlier value.
        idleUntil { model.viewState().value is LoadState.Success }

        // The destructuring throws unless the list has at least two entries, and any entries after
        // the second are ignored.
        val (header, plan) = model.stateFlow.value as List<*>
        assertEquals(PlanHeaderItem("Image plans"), header)
        plan as PlanItem
        assertEquals(PlanSectionEnum.IMAGE, plan.planSection)
        assertEquals("3 of 10 downloads left", plan.usage)
        // The stand-in's subscription runs 30 days from now.
        val expiry = DateFormat.getDateInstance(DateFormat.LONG, Locale.getDefault()).format(Date(System.currentTimeMillis() + 30L * 86_400_000))
        // The expected text applies the same long, default-locale date format to now plus 30 ×
        // 86,400,000 ms, which is 30 days.
        assertEquals("Expires $expiry", plan.expiryDate)
    }
}
