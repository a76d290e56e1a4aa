package app.core

import com.miririx.consumer.ConsumerShutterstockApplication
import com.miririx.consumer.R
import com.miririx.consumer.activities.MainActivity
import com.miririx.consumer.activities.OnboardingCarouselActivity
import com.miririx.consumer.activities.splash.SplashActivity
import com.miririx.consumer.workers.UpdateUserWorker
import android.widget.ImageButton
import androidx.appcompat.app.ActionBar
import androidx.work.WorkManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * Jobs 1 and 2: the launcher from the manifest goes on to MainActivity, which the component has
 * injected and which shows the Home tab; each bottom tab opens its root screen under its title, and
 * the up arrow takes a pushed screen off.
 */
@RunWith(RobolectricTestRunner::class)
class StartTest {
    companion object {
        @JvmStatic
        @BeforeClass
        fun server() = MainStart.start()
    }

    private val app = RuntimeEnvironment.getApplication() as ConsumerShutterstockApplication

    @After
    fun close() = MainStart.close()

    @Test
    fun launcherGoesOnToMainWithHomeShownAndOnboardingOnce() {
        // A new user: the account manager, one per process, may still hold an earlier test's.
        app.userManager.clearUser()
        // The launch intent comes from the manifest's launcher entry, so this starts whatever the
        // launcher would.
        val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        val splash = MainStart.open(SplashActivity::class.java, launch)
        // The legacy downloads are deleted in the background before the splash goes on.
        val next = await { MainStart.nextActivity(splash) }
        // The splash forwards to MainActivity and finishes itself.
        assertEquals(MainActivity::class.java.name, next.component!!.className)
        assertTrue(splash.isFinishing)
        assertTrue(ConsumerPreferences(app).legacyDownloadsDeleted)
        // The Application has the stored user refreshed once per start.
        assertTrue(WorkManager.getInstance(app).getWorkInfosForUniqueWork(UpdateUserWorker::class.java.name).get().isNotEmpty())

        // The flag is static and lives for the whole process, so it is reset to let this start
        // show onboarding.
        MainActivity.onboardingShown = false
        val main = MainStart.open(MainActivity::class.java, next)
        assertTrue(main.getCurrentFragment() is HomeFragment)
        assertTrue(main.viewModel is SignInUpViewModel)
        // With a new user, MainActivity starts the onboarding carousel and sets the flag.
        assertEquals(OnboardingCarouselActivity::class.java.name, MainStart.nextActivity(main)!!.component!!.className)
        assertTrue(MainActivity.onboardingShown)
    }

    @Test
    fun eachTabOpensItsRootScreen() {
        val main = MainStart.main()
        // mapOf keeps insertion order, so Search is opened first, moving off Home, and Home comes
        // last.
        val roots = mapOf(
            R.id.tab_search to SearchOverviewFragment::class.java,
            R.id.tab_collections to CollectionsFragment::class.java,
            R.id.tab_downloads to LicenseHistoryFragment::class.java,
            R.id.tab_more to MoreFragment::class.java,
            R.id.tab_home to HomeFragment::class.java
        )
        val downloads = app.getString(R.string.license_history_title)
        roots.forEach { (tab, screen) ->
            MainStart.selectTab(main, tab)
            assertTrue("$tab opens ${main.getCurrentFragment()}", screen.isInstance(main.getCurrentFragment()))
            // Only the Downloads tab's screen sets a title; the others show the app's.
            assertEquals(if (tab == R.id.tab_downloads) downloads else main.title, main.supportActionBar!!.title)
        }
        // Going back to Downloads after Home checks its title is set again, not just left over.
        MainStart.selectTab(main, R.id.tab_downloads)
        assertEquals(downloads, main.supportActionBar!!.title)
    }

    @Test
    fun theUpArrowTakesAPushedScreenOffAndItsTabShowsItsOwnBarAgain() {
        val main = MainStart.main()
        val bar = main.supportActionBar!!
        // True when the display options include DISPLAY_HOME_AS_UP; the and is applied before the
        // comparison.
        val arrowShown = { bar.displayOptions and ActionBar.DISPLAY_HOME_AS_UP != 0 }
        // A search pushes the results screen titled with the query and shows the up arrow.
        main.searchFor("city")
        MainStart.idle()
        assertTrue(arrowShown())
        assertEquals("city", bar.title.toString())

        val toolbar = main.getToolbar()!!
        (0 until toolbar.childCount).map(toolbar::getChildAt).filterIsInstance<ImageButton>().single().performClick()
        MainStart.idle()
        // Popping the results returns to the Search root with the app's title and no arrow.
        assertTrue(main.getCurrentFragment() is SearchOverviewFragment)
        assertEquals(main.title, bar.title)
        assertFalse(arrowShown())
    }
}
