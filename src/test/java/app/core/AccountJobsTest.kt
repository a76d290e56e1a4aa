/*
 * Drives the app under Robolectric against a local HTTP server that is started once per class and
 * whose address becomes the host root. Each test begins signed out and ends by settling user
 * loads, clearing the account and closing what MainStart opened, because the account and
 * MainActivity.onboardingShown last for the whole process. Tests open activities through MainStart
 * and check the next intent that was started. They reach Compose buttons through clickText, which
 * walks the view tree down to semantics nodes and calls their click actions. MainStart.idle and
 * awaitUntil let posted work run before the assertions.
 */
package app.core

import android.app.Dialog
import android.app.SearchManager
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.ApplicationInfo
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.work.Data
import androidx.work.ListenableWorker
import androidx.work.WorkerFactory
import androidx.work.WorkerParameters
import androidx.work.impl.utils.taskexecutor.WorkManagerTaskExecutor
import com.android.billingclient.api.ProductDetails
import com.miririx.consumer.ConsumerShutterstockApplication
import com.miririx.consumer.R
import com.miririx.consumer.activities.MainActivity
import com.miririx.consumer.activities.OnboardingCarouselActivity
import com.miririx.consumer.constants.EnvironmentConstants
import com.miririx.consumer.workers.UpdateUserWorker
import com.miririx.stubs.server.StandInServer
import com.miririx.ui.models.Product
import java.net.HttpURLConnection
import java.net.URL
import java.util.UUID
import java.util.concurrent.Executors
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.AfterClass
import org.junit.Before
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowDialog

/**
 * Jobs 3, 4, 5, 29, 30 and 31 from MainActivity as the program starts it: the onboarding carousel,
 * sign-in through the redirect's view intent, sign-out from the More tab, the developer switch that
 * always shows onboarding, the rating prompt, and the worker, search intent and purchase broadcast.
 */
@RunWith(RobolectricTestRunner::class)
class AccountJobsTest {
    companion object {
        /**
         * Set by server() before any test of this class runs, and read by stopServer() after the
         * last one.
         */
        private var server: StandInServer? = null

        /**
         * As MainStart.start(), with a server of this class's own: the hosts are pointed at it even
         * when an earlier test class left them at its server.
         */
        @JvmStatic
        @BeforeClass
        fun server() {
            server = StandInServer().apply { start(0) }
            // The hosts point at this server before any test runs, so the app's requests in every
            // test go to it.
            EnvironmentConstants.setHostRoot(server!!.baseUrl())
        }

        @JvmStatic
        @AfterClass
        fun stopServer() = server!!.stop()
    }

    /**
     * Robolectric builds the application from the manifest, and the cast expects the app's own
     * application class.
     */
    private val app = RuntimeEnvironment.getApplication() as ConsumerShutterstockApplication

    /** Each test starts signed out (the account manager is one per process). */
    @Before
    fun signedOut() = app.userManager.clearUser()

    @After
    fun close() {
        // Lets pending user loads finish first and then clears the account, so the next test
        // starts signed out.
        MainStart.settleUserLoads()
        app.userManager.clearUser()
        MainStart.close()
    }

    @Test
    fun onboardingOpensOverMainLinksToSignInAndClosingItKeepsItAway() {
        // The flag is static, so it is reset here to make MainActivity decide about onboarding
        // again in this process.
        MainActivity.onboardingShown = false
        val main = MainStart.open(MainActivity::class.java, null)
        // Main starts the carousel itself; the test opens the carousel from the intent that Main
        // started.
        val carousel = MainStart.open(OnboardingCarouselActivity::class.java, MainStart.nextActivity(main))

        carousel.findViewById<View>(R.id.tv_sign_in)!!.performClick()
        // Sign-in from the carousel starts a browser intent to the authorize page.
        assertTrue(MainStart.nextActivity(carousel)!!.dataString!!.contains("/oauth/authorize?"))
        carousel.findViewById<View>(R.id.iv_close)!!.performClick()

        assertTrue(carousel.isFinishing)
        MainActivity.onboardingShown = false
        // After the carousel is closed, a fresh Main starts nothing, so the carousel stays away.
        assertNull(MainStart.nextActivity(MainStart.open(MainActivity::class.java, null)))
    }

    @Test
    fun signInFromTheMoreTabComesBackToMainAsALinkWithTheCode() {
        val main = MainStart.main()
        MainStart.selectTab(main, R.id.tab_more)
        clickText(main.getCurrentFragment()!!.requireView(), app.getString(com.miririx.common.R.string.common_sign_in))
        // The authorize page URL that Main started for the browser.
        val page = MainStart.nextActivity(main)!!.dataString!!
        MainStart.settleUserLoads()
        // A link to the app without a code is no sign-in.
        main.onNewIntent(Intent(Intent.ACTION_VIEW, Uri.parse("miririx://signin?error=access_denied")))
        assertFalse(app.userManager.isLoggedIn())

        // browse asks the server for that page and returns its redirect, the app link that carries
        // the code; passing it in as a view intent finishes sign-in.
        main.onNewIntent(Intent(Intent.ACTION_VIEW, Uri.parse(browse(page))))
        // The condition is false while no dialog exists, so the wait lasts until the progress
        // dialog has appeared and been dismissed.
        awaitUntil { main.progressDialog?.isShowing == false }

        // Expects the user name that the server answers with.
        assertEquals("sam.rivers", app.userManager.getUser(false)!!.userName)
        // Signed in, the user is back on Home, not sent to the sign-in page again.
        assertTrue(main.getCurrentFragment() is HomeFragment)
        assertNull(MainStart.nextActivity(main))
        // Signing in also turns the onboarding carousel off.
        assertFalse(OnboardingPrefs.getShowOnboardingCarousel(app))
    }

    @Test
    fun signOutFromTheMoreTabAfterConfirming() {
        // Signs in before Main opens, so Main starts signed in.
        runBlocking { signInThroughStandIn(app.networkComponent) }
        val main = MainStart.main()
        MainStart.selectTab(main, R.id.tab_more)
        val more = main.getCurrentFragment() as MoreFragment

        // The account entry shows the label from the view model, so the click finds the entry by
        // that text.
        clickText(more.requireView(), more.viewModel.getAccountLabel().value)
        // Confirms in the dialog that the click opened.
        clickText(ShadowDialog.getLatestDialog().window!!.decorView, app.getString(com.miririx.common.R.string.common_yes))

        assertFalse(app.userManager.isLoggedIn())
        // Signed out, the Downloads tab asks the user to sign in.
        MainStart.selectTab(main, R.id.tab_downloads)
        assertEquals(View.VISIBLE, main.getCurrentFragment()!!.requireView().findViewById<View>(R.id.logged_out_view)!!.visibility)
        // and so does Collections, once its empty list has come
        MainStart.selectTab(main, R.id.tab_collections)
        // Collections shows an inner fragment once it exists. The test waits for that fragment and
        // then for its Empty state before checking which view is shown.
        val collections = await { (main.getCurrentFragment() as CollectionsFragment).currentFragment as? CollectionsFragment2 }
        await { collections.viewModel.viewState().value as? LoadState.Empty }
        assertEquals(View.VISIBLE, collections.binding.loggedOutView.visibility)
        assertEquals(View.GONE, collections.binding.emptyView.visibility)
    }

    @Test
    fun developerSettingsStoreThePurchaseTestingModeAndMakeMainShowOnboardingAgain() {
        OnboardingPrefs.setShowOnboardingCarousel(app, false)
        // Sets the debuggable flag before Main opens, so the More tab is built with it and shows
        // the testing entries.
        app.applicationInfo.flags = app.applicationInfo.flags or ApplicationInfo.FLAG_DEBUGGABLE
        val main = MainStart.main()
        MainStart.selectTab(main, R.id.tab_more)

        val more = main.getCurrentFragment()!!.requireView()
        clickText(more, app.getString(R.string.more_iap_testing))
        // Picks the second key of more_iap_keys, which must be stored as "fail_order_creation".
        clickText(ShadowDialog.getLatestDialog().window!!.decorView, app.resources.getStringArray(R.array.more_iap_keys)[1])
        assertEquals("fail_order_creation", ConsumerPreferences(app).iapTestingMode)
        // With always-show on, Main starts the carousel even though the stored flag was turned off
        // above.
        clickText(more, app.getString(R.string.more_onboarding_carousel_testing_always_show))

        MainActivity.onboardingShown = false
        val next = MainStart.nextActivity(MainStart.open(MainActivity::class.java, null))
        assertEquals(OnboardingCarouselActivity::class.java.name, next!!.component!!.className)
    }

    @Test
    fun theTenthSessionAsksForARatingThatLeadsToTheStore() {
        // Nine sessions with no prompt; the tenth session, opened below, shows it.
        repeat(9) {
            MainStart.main()
            assertNull(ShadowDialog.getLatestDialog())
            MainStart.close()
        }
        val main = MainStart.main()
        val prompt = ShadowDialog.getLatestDialog() as ErrorText
        // The prompt's message must name the app.
        assertTrue(dialogText(prompt).contains(app.getString(R.string.app_name)))

        // Accepts the prompt and then the follow-up dialog, which leads to the store listing for
        // this package.
        prompt.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        MainStart.idle()
        (ShadowDialog.getLatestDialog() as ErrorText).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        MainStart.idle()

        assertEquals("market://details?id=${app.packageName}", MainStart.nextActivity(main)!!.dataString)
        MainStart.close()
        // reset clears the last dialog, so the check below sees only a dialog from the new
        // session.
        ShadowDialog.reset()
        MainStart.main()
        // Once the prompt has been accepted, the next session asks no more.
        assertNull(ShadowDialog.getLatestDialog())
    }

    @Test
    fun theWorkerRefreshesTheStoredUserThroughTheAppsInjector() {
        runBlocking { signInThroughStandIn(app.networkComponent) }
        // Changed locally, so the check below shows that the worker replaced it with the server's
        // value.
        app.userManager.getUser(false)!!.fullName = "Old Name"
        // Uses a random id, no input, no tags, a first run attempt and generation 0. The progress
        // and foreground callbacks throw, so a worker that called them would fail the test.
        val parameters = WorkerParameters(
            UUID.randomUUID(), Data.EMPTY, emptyList(), WorkerParameters.RuntimeExtras(), 1, 0,
            Executors.newSingleThreadExecutor(), WorkManagerTaskExecutor(Executors.newSingleThreadExecutor()),
            WorkerFactory.getDefaultWorkerFactory(),
            { _, _, _ -> error("no progress") }, { _, _, _ -> error("no foreground") })
        // The default factory builds no worker itself, so the fallback creates UpdateUserWorker by
        // reflection from its class name.
        val worker = WorkerFactory.getDefaultWorkerFactory()
            .createWorkerWithDefaultFallback(app, UpdateUserWorker::class.java.name, parameters)!!

        // startWork returns a future, and get blocks until the worker is done.
        assertEquals(ListenableWorker.Result.success(), worker.startWork().get())
        assertEquals("Sam Rivers", app.userManager.getUser(false)!!.fullName)
    }

    @Test
    fun aSearchIntentOpensTheResultsForItsWords() {
        val main = MainStart.main()
        main.onNewIntent(Intent(Intent.ACTION_SEARCH).putExtra(SearchManager.QUERY, "mountains"))
        MainStart.idle()

        assertEquals(R.id.tab_search, main.bottomNavigation.selectedItemId)
        // The search fragment receives the words as its "query" argument.
        assertEquals("mountains", (main.getCurrentFragment() as BaseMediaSearchFragment<*, *>).arguments?.getString("query"))
    }

    @Test
    fun aSearchIntentWithoutWordsOpensTheResults() {
        val main = MainStart.main()
        // The intent has no SearchManager.QUERY extra at all.
        main.onNewIntent(Intent(Intent.ACTION_SEARCH))
        MainStart.idle()

        assertEquals(R.id.tab_search, main.bottomNavigation.selectedItemId)
        assertTrue(main.getCurrentFragment() is ImageActionsDirections)
    }

    @Test
    fun aFailedPurchaseBroadcastShowsTheDialogWhoseOkOpensDownloads() {
        val main = MainStart.main()
        // ProductDetails is built from its JSON through a non-public constructor reached by
        // reflection; ${'$'} puts a literal dollar sign into the raw string.
        val details = ProductDetails::class.java.getDeclaredConstructor(String::class.java).apply { isAccessible = true }
            .newInstance("""{"productId":"image_1_pack","type":"inapp","title":"1 image","name":"1 image","description":"","oneTimePurchaseOfferDetails":{"priceAmountMicros":1000000,"priceCurrencyCode":"USD","formattedPrice":"${'$'}1.00"}}""")
        // Sends the failure through the local broadcast manager, and the test then expects Main to
        // show a dialog for it.
        IapBroadcaster(LocalBroadcastManager.getInstance(app))
            .notifyPurchaseFailed("t1", IAPProduct(details, Product(id = "image_1_pack")), IapException(BillingErrorCode.BILLING_PURCHASE_FAILED))
        MainStart.idle()

        (ShadowDialog.getLatestDialog() as ErrorText).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        MainStart.idle()

        // OK in the failure dialog leads to the licence history screen.
        assertTrue(main.getCurrentFragment() is LicenseHistoryFragment)
    }

    /** Opens the page as the browser would and gives where it sends the browser back to. */
    private fun browse(page: String): String {
        val connection = URL(page).openConnection() as HttpURLConnection
        // Redirects are off, so the first response's Location header is returned instead of being
        // followed to the app link.
        connection.instanceFollowRedirects = false
        return connection.getHeaderField("Location")
    }

    private fun awaitUntil(done: () -> Boolean) {
        // Up to 100 rounds of idling, checking and sleeping 50 ms, about five seconds plus idle
        // time, before giving up.
        repeat(100) {
            MainStart.idle()
            if (done()) return
            Thread.sleep(50)
        }
        // error throws IllegalStateException, which fails the test.
        error("did not happen in time")
    }

    private fun dialogText(dialog: Dialog): String =
        dialog.findViewById<TextView>(android.R.id.message)!!.text.toString()

    /** Taps the clickable compose element that shows the text, as a finger on it would. */
    private fun clickText(root: View, text: String) {
        // first throws NoSuchElementException when no node matches, so a missing text fails the
        // test here. A match needs both a click action and exactly this text, so a plain label is
        // never picked.
        val node = composeRoots(root).flatMap { nodes(it.semanticsOwner.rootSemanticsNode) }.first { node ->
            node.config.getOrNull(SemanticsActions.OnClick) != null &&
                node.config.getOrNull(SemanticsProperties.Text)?.any { it.text == text } == true
        }
        // Runs the click action directly instead of dispatching touch events, then idles so its
        // effects land.
        node.config[SemanticsActions.OnClick].action!!.invoke()
        MainStart.idle()
    }

    /**
     * Pre-order: the node first, then each child's subtree.
     */
    private fun nodes(node: SemanticsNode): List<SemanticsNode> = listOf(node) + node.children.flatMap { nodes(it) }

    /**
     * Stops at a Compose root, since its content is reached through semantics and not through
     * child views.
     */
    private fun composeRoots(view: View): List<ViewRootForTest> = when (view) {
        is ViewRootForTest -> listOf(view)
        is ViewGroup -> (0 until view.childCount).flatMap { composeRoots(view.getChildAt(it)) }
        else -> emptyList()
    }
}
