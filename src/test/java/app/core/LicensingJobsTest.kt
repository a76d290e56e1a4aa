package app.core

import android.app.DownloadManager
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.Uri
import android.os.Looper
import android.content.DialogInterface
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.ActionBar
import androidx.compose.ui.platform.ViewRootForTest
import androidx.fragment.app.Fragment
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.miririx.api.accounts.http.UrlBuilder
import com.miririx.consumer.ConsumerShutterstockApplication
import com.miririx.consumer.R
import com.miririx.consumer.activities.DownloadActivity
import com.miririx.consumer.activities.MainActivity
import com.miririx.consumer.utils.LoginUtil
import com.miririx.stubs.billing.StandInBilling
import com.miririx.ui.models.ContentEligibilitySubscription
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.FixMethodOrder
import org.junit.runners.MethodSorters
import org.robolectric.shadows.ShadowDialog
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.net.HttpURLConnection
import java.net.URL
import java.time.Duration
import javax.inject.Provider

/**
 * Jobs 21 to 28 from MainActivity: download/licence, in-app packs, licence history, failed
 * purchases, the licence terms, my plans, More's settings and its links.
 */
// The stand-in's user starts with the terms accepted; the failed purchases test takes them back and
// accepts them again in their dialog.
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
@RunWith(RobolectricTestRunner::class)
class LicensingJobsTest {
    companion object {
        @JvmStatic
        @BeforeClass
        fun server() = MainStart.start()
    }

    private val app = RuntimeEnvironment.getApplication() as ConsumerShutterstockApplication
    /**
     * Tests read requestCount before acting and compare afterwards, so only requests made by the
     * step under test count.
     */
    private val downloads = shadowOf(app.getSystemService(DownloadManager::class.java))

    @After
    fun close() {
        MainStart.close()
        // The account manager outlives the test's Application: the next test starts signed out.
        AccountManager.getInstance().clearUser()
        MainStart.idle()
    }

    @Test
    fun aFailedFootageAndImagePurchaseAreListedRetriedAfterTheTermsAndDeleted() {
        val main = signedIn()
        val billing = standInBilling()
        val failures = purchaseFailures()
        // A pack paid with a receipt the server refuses at checkout: the purchase fails there.
        buyPack(videoDownloadScreen(main), billing, signed = false)
        // await waits for a non-null value; takeIf turns "not yet one failure" into null.
        await { failures.takeIf { it.size == 1 } }
        // Page 1 of the Downloads tab holds footage.
        val footage = failedPurchases(main, page = 1)
        // settle moves the looper clock on, because the failed purchases list waits before it
        // loads.
        settle { texts(footage).any { it.contains("2000003") } }
        assertTrue(texts(footage).contains(app.getString(R.string.common_license_type_footage_standard)))
        delete(footage, billing)
        settle { texts(footage).none { it.contains("2000003") } }
        // Leaves the failed purchases list so the image pack can be bought from a fresh search.
        main.onBackPressed()

        // One purchase at a time: the image pack's once the clip's is gone.
        buyPack(imageDownloadScreen(main), billing, signed = false)
        await { failures.takeIf { it.size == 2 } }
        val images = failedPurchases(main, page = 0)
        settle { texts(images).any { it.contains("1000001") } }

        // With no agreement on record, Retry asks for the licence terms first; declined, nothing goes on.
        MainStart.server!!.withdrawTerms()
        tap(images, "Retry")
        // Declining closes the dialog and must not start a purchase: the failure count stays at 2.
        termsDialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick()
        MainStart.idle()
        assertFalse(ShadowDialog.getLatestDialog().isShowing)
        assertEquals(2, failures.size)
        // Accepted, the purchase goes on: its checkout is refused again and it stays listed.
        tap(images, "Retry")
        termsDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // The retried checkout is refused again, which makes a third failure broadcast.
        await { failures.takeIf { it.size == 3 } }
        // Accepting in the dialog records an agreement time on the server.
        assertNotNull(runBlocking { app.networkComponent.studioRepository().getTermsOfService() }.agreedTime)
        assertTrue(texts(images).any { it.contains("1000001") })

        delete(images, billing)
        settle { texts(images).none { it.contains("1000001") } }
    }

    @Test
    fun downloadFromTheDetailsButtonLicensesTheImageAndStartsTheDownload() {
        val (activity, presenter) = imageDownloadScreen(signedIn())
        assertTrue(presenter.consumableFlow.value.single { it.isSelected }.consumable is ContentEligibilitySubscription)
        val before = downloads.requestCount
        // The picked size's radio button shows it selected.
        val screen = activity.supportFragmentManager.fragments.filterIsInstance<ImageDownloadFragment>().single()
        // The size options are the last radio buttons on the screen, after the consumables'
        // buttons.
        val sizes = radioButtons(screen).takeLast(presenter.sizeOptionsFlow.value.size)
        // Invokes the node's click action directly, as a tap would.
        sizes.first().config[SemanticsActions.OnClick].action!!.invoke()
        MainStart.idle()
        // With three sizes, for example, this expects [true, false, false].
        assertEquals(listOf(true) + List(sizes.size - 1) { false }, radioButtons(screen).takeLast(sizes.size).map { it.config[SemanticsProperties.Selected] })
        presenter.onDownloadClick(activity)

        await { ShadowToast.getTextOfLatestToast()?.takeIf { it == app.getString(R.string.download_started) } }
        assertEquals(before + 1, downloads.requestCount)
        MainStart.idle()
    }

    @Test
    fun aVideoIsLicensedWithAPackBoughtOnItsDownloadScreen() {
        val main = signedIn()
        val billing = standInBilling()
        val screen = videoDownloadScreen(main)
        // The clip's screen has a pack selected at the start, so paying for it is what licenses
        // the video.
        assertTrue(screen.second.consumableFlow.value.single { it.isSelected }.consumable is IAPProduct)
        val before = downloads.requestCount
        buyPack(screen, billing)

        await { (downloads.requestCount > before).takeIf { it } }
        // The new request is looked up by the count before it, used as its ID, and its file must
        // be the clip's.
        assertTrue(shadowOf(downloads.getRequest(before.toLong())).uri.lastPathSegment!!.startsWith("2000003-"))
        // As a subscription's download: the screen says it started, then closes.
        await { ShadowToast.getTextOfLatestToast()?.takeIf { it == app.getString(R.string.download_started) } }
        // Moves the clock on 1500 ms so the screen's delayed close can run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500))
        assertTrue(screen.first.isFinishing)
    }

    @Test
    fun aClipWithNoPlanOrPackSaysSoInWordsForAnyMedia() {
        val (activity, presenter) = videoDownloadScreen(signedIn())
        // A clip with neither plan nor pack leaves the screen in its empty state.
        assertTrue(presenter.selectionFlow.value is UiState.EmptyState)
        val message = app.getString(R.string.download_no_subscriptions_message)
        assertTrue(texts(activity.supportFragmentManager.fragments.single { it is VideoDownloadScreenFragment }).contains(message))
        // The message must not name a media type, because it is shown for footage as well as
        // images.
        assertFalse(message, message.contains("image"))
    }

    @Test
    fun thePurchaseTestingModeStopsAPaidPurchaseAtTheStepItNames() {
        val main = signedIn()
        // An image no other test licenses (a licensed one is offered again, not sold).
        assertEquals(BillingErrorCode.ORDER_FULFILLMENT_START_FAILED, stoppedPurchase(main, "fail_order_fulfillment_start", "technology"))
        // The stopped purchase must show up in the image history as a failed transaction.
        assertEquals(true, await { imageLicences(main).viewModel.failedTransactionState.value })
    }

    @Test
    fun theCompletionModeStopsAPaidPurchaseOnceItsOrderIsFulfilled() {
        assertEquals(BillingErrorCode.ORDER_FULFILLMENT_COMPLETION_FAILED, stoppedPurchase(signedIn(), "fail_order_fulfillment_completion", "kitten"))
    }

    @Test
    fun packsAreNotOfferedWithoutPlayBilling() {
        // The app's billing is Play's, absent here: the screen offers the user's own licences or
        // subscription and no pack to buy.
        val (_, presenter) = imageDownloadScreen(signedIn())
        // Only the user's own licences or subscription may be offered; a pack would appear as an
        // IAPProduct.
        val offered = presenter.consumableFlow.value.map { it.consumable }
        assertTrue(offered.isNotEmpty())
        assertFalse(offered.toString(), offered.any { it is IAPProduct })
    }

    @Test
    fun failedPurchasesAreNotOfferedWhenNoPurchaseFailed() {
        val main = signedIn()
        val images = imageLicences(main)
        assertEquals(false, await { images.viewModel.failedTransactionState.value })
        // The failed purchases link stays hidden when the state is false.
        assertFalse(images.requireView().findViewById<View>(R.id.tv_failed_purchases).isShown)
    }

    @Test
    fun moreSettingsStoreTheThemeAndSwitchesAndShowTheVersion() {
        val more = moreScreen(MainStart.main())
        val model = more.viewModel
        model.showLoading()
        // The pick is stored as ThemeMode.DARK, shown by its title, and the theme dialog closes.
        model.onThemeSelected(ThemeMode.DARK.title)
        model.setAnalyticsEnabled(false)
        model.setNotificationsEnabled(false)
        MainStart.idle()

        val preferences = ConsumerPreferences(app)
        assertEquals(ThemeMode.DARK, preferences.theme)
        assertEquals(ThemeMode.DARK.title, model.getDayNightMode().value)
        assertFalse(model.getDayNightModeDialogVisible().value)
        assertFalse(preferences.analyticsEnabled)
        assertFalse(preferences.notificationsEnabled)
        // versionName can be null, in which case "0" is looked for.
        val version = app.packageManager.getPackageInfo(app.packageName, 0).versionName ?: "0"
        assertTrue(model.versionText(), model.versionText().contains(version))
    }

    @Test
    fun moreLinksOpenTheTermsTheLibrariesAndThePlayStore() {
        val main = MainStart.main()
        val model = moreScreen(main).viewModel
        model.openTermsOfService()
        MainStart.idle()
        // Each link opens an activity; nextActivity returns the intent that was started.
        assertTrue(MainStart.nextActivity(main)!!.dataString!!.endsWith("/terms"))

        model.openPlayStore()
        MainStart.idle()
        assertEquals("market://details?id=${app.packageName}", MainStart.nextActivity(main)!!.dataString)

        model.openOpenSourceLibraries()
        MainStart.idle()
        assertTrue(main.getCurrentFragment() is OpenSourceLibrariesFragment)
        // Back on More: the app's title and no up arrow.
        main.onBackPressed()
        MainStart.idle()
        assertEquals(app.getString(R.string.app_name), main.supportActionBar!!.title)
        // A zero result of the AND means DISPLAY_HOME_AS_UP is not set, so no up arrow shows.
        assertEquals(0, main.supportActionBar!!.displayOptions and ActionBar.DISPLAY_HOME_AS_UP)
    }

    @Test
    fun myPlansFromMoreListTheSubscriptionWithDownloadsLeft() {
        val main = signedIn()
        moreScreen(main).viewModel.openPlans()
        MainStart.idle()
        val plans = main.getCurrentFragment() as PlansFragment
        val model = plans.viewModel as SubscriptionPlansViewModel
        await { model.viewState().value as? LoadState.Success }

        // The catalogue's plan (a pack bought in another test adds its own).
        val plan = (model.stateFlow.value as List<*>).filterIsInstance<PlanItem>().single { it.usage.endsWith(" of 10 downloads left") }
        assertTrue(plan.usage, Regex("\\d+ of 10 downloads left").matches(plan.usage))
        assertTrue(plan.expiryDate, plan.expiryDate.startsWith("Expires "))
    }

    @Test
    fun theDownloadsTabListsALicenceAndALongPressDownloadsItAgain() {
        val main = signedIn()
        // Seeds a licence for 1000002 on the server before the tab loads.
        MainStart.licence("1000002")
        val images = imageLicences(main)
        // Waits until the list is attached and its adapter has rows.
        val list = await { images.view?.findViewById<RecyclerView>(R.id.rv_licenses)?.takeIf { (it.adapter?.itemCount ?: 0) > 0 } }
        val licences = (images.viewModel.viewState().value as LoadState.Success<*>).data as List<*>
        // Positions in the view state's list are used as adapter positions.
        val licensed = licences.indexOfFirst { (it as LicenseListItem).mediaTransaction.mediaId == "1000002" }
        val before = downloads.requestCount

        // Lays the list out so a view holder exists for the licence's position.
        layOut(list)
        list.findViewHolderForAdapterPosition(licensed)!!.itemView.performLongClick()
        await { (downloads.requestCount > before).takeIf { it } }
        assertTrue(shadowOf(downloads.getRequest(before.toLong())).uri.lastPathSegment!!.startsWith("1000002-"))

        // A tap opens the image, with the up arrow; back on the tab, its own title and no arrow.
        list.findViewHolderForAdapterPosition(licensed)!!.itemView.performClick()
        MainStart.idle()
        await { main.getCurrentFragment() as? MediaDetailsContainerFragment }
        main.onBackPressed()
        MainStart.idle()
        assertEquals(app.getString(R.string.license_history_title), main.supportActionBar!!.title)
        assertEquals(0, main.supportActionBar!!.displayOptions and ActionBar.DISPLAY_HOME_AS_UP)
    }

    /**
     * Opens the Downloads tab and waits until its image licence page is resumed.
     */
    private fun imageLicences(main: MainActivity): ImageLicenseListFragment {
        MainStart.selectTab(main, R.id.tab_downloads)
        val history = main.getCurrentFragment() as LicenseHistoryFragment
        return await { history.childFragmentManager.fragments.filterIsInstance<ImageLicenseListFragment>().firstOrNull()?.takeIf { it.isResumed } }
    }

    /** The download screen as the first result's download button opens it. */
    private fun imageDownloadScreen(main: MainActivity, words: String = "fox"): Pair<DownloadActivity, LicenseDownloadViewModel> {
        // Searches for the words so the first result is the image to download; the screen is
        // returned once eligibility has loaded.
        main.searchFor(words)
        val activity = downloadScreen(main)
        val presenter = activity.supportFragmentManager.fragments.filterIsInstance<ImageDownloadFragment>().single().viewModel
        await { presenter.selectionFlow.value as? UiState.SuccessState }
        return activity to presenter
    }

    /** The download screen of the first "fox" clip, as its details' download button opens it. */
    private fun videoDownloadScreen(main: MainActivity): Pair<DownloadActivity, LicenseDownloadViewModel> {
        main.searchFor("fox")
        // The search type button opens a popup; the row whose only text is the video label
        // switches the search to footage.
        await { main.getCurrentFragment()?.view?.findViewById<View>(R.id.search_type_button) }.performClick()
        val menu = shadowOf(app).latestPopupWindow.contentView as ViewGroup
        val rows = menu.getChildAt(0) as ViewGroup
        (0 until rows.childCount).map(rows::getChildAt).single { texts(it) == listOf(app.getString(R.string.search_toolbar_media_type_video)) }.performClick()
        await { main.getCurrentFragment() as? VideoFilterBuilder }
        val activity = downloadScreen(main)
        val presenter = activity.supportFragmentManager.fragments.filterIsInstance<VideoDownloadScreenFragment>().single().viewModel
        // Any state but loading is accepted, because a clip may have nothing to offer (see the
        // EmptyState test).
        await { presenter.selectionFlow.value.takeIf { it !is UiState.LoadingState } }
        return activity to presenter
    }

    /** The details' download button opens the download screen for the first result. */
    private fun downloadScreen(main: MainActivity): DownloadActivity {
        val details = openFirstResult(main)
        // Waits until the details page has shown its content, which is when the download label can
        // be tapped.
        val page = await { details.currentMediaPage?.view?.takeIf { it.findViewById<View>(R.id.nsv_content)?.visibility == View.VISIBLE } }
        page.findViewById<View>(R.id.tv_download_label).performClick()
        // The tap only starts an intent; the test checks that it targets DownloadActivity and
        // opens it itself.
        val intent = MainStart.nextActivity(main)!!
        assertEquals(DownloadActivity::class.java.name, intent.component!!.className)
        return MainStart.open(DownloadActivity::class.java, intent)
    }

    /**
     * The app's billing is the billing stand-in from here on: the component's billing repository is
     * the stand-in and the purchase manager the screens get next is built on it. It answers unpaid
     * until the test pays.
     */
    private fun standInBilling(): StandInBilling {
        // The component's generated class exposes its providers, which hold the instances the app
        // hands out.
        val component = app.component as AppComponent.ComponentImpl
        val billing = StandInBilling(component.settingsStoreProvider.get() as IapTransactionManager)
        setInstance(component.sessionTrackerProvider, billing)
        setInstance(component.iapManagerProvider, null)
        return billing
    }

    /**
     * Writes the provider's private "instance" field by reflection; if the field is missing,
     * getDeclaredField throws NoSuchFieldException.
     */
    private fun setInstance(singleton: Provider<*>, value: Any?) =
        singleton.javaClass.getDeclaredField("instance").apply { isAccessible = true }.set(singleton, value)

    /** The screen's pack with its first size, bought: paid on the billing stand-in. */
    private fun buyPack(screen: Pair<DownloadActivity, LicenseDownloadViewModel>, billing: StandInBilling, signed: Boolean = true) {
        val (activity, presenter) = screen
        // The pack's index among the consumables is also its radio button's index, since the
        // consumables' buttons come first.
        val pack = await { presenter.consumableFlow.value.indexOfFirst { it.consumable is IAPProduct }.takeIf { it >= 0 } }
        // Picked on its radio button, which then shows it selected.
        val page = activity.supportFragmentManager.fragments.single { it is ImageDownloadFragment || it is VideoDownloadScreenFragment }
        radioButtons(page)[pack].config[SemanticsActions.OnClick].action!!.invoke()
        MainStart.idle()
        assertEquals(true, radioButtons(page)[pack].config[SemanticsProperties.Selected])
        presenter.selectSizeOption(presenter.sizeOptionsFlow.value.first())
        billing.pay(signed)
        presenter.onDownloadClick(activity)
        MainStart.idle()
    }

    /** A pack bought on the first result's download screen with the testing mode set: its failure; no download starts. */
    private fun stoppedPurchase(main: MainActivity, mode: String, words: String): BillingErrorCode {
        val more = moreScreen(main).viewModel
        // The mode's position in the string array picks the matching testing option; a missing
        // mode gives -1, and the lookup throws.
        val modes = app.resources.getStringArray(R.array.more_iap_values).toList()
        more.onIapTestingSelected(more.getIapTestingOptions()[modes.indexOf(mode)])
        val billing = standInBilling()
        val failures = purchaseFailures()
        val before = downloads.requestCount
        buyPack(imageDownloadScreen(main, words), billing)
        // A stopped checkout reports its failure after a 3 s pause.
        idleUntil { failures.isNotEmpty() }
        assertEquals(before, downloads.requestCount)
        // The failure intent carries an IapException whose error code names the step where
        // checkout stopped.
        return (failures.single().getSerializableExtra("error") as IapException).errorCode
    }

    /** The failed purchase broadcasts from here on. */
    private fun purchaseFailures(): List<Intent> {
        // Every failed-purchase broadcast after this call is added to the returned list, which the
        // caller polls.
        val failures = ArrayList<Intent>()
        LocalBroadcastManager.getInstance(app).registerReceiver(object : BroadcastReceiver() {
            override fun onReceive(c: Context, intent: Intent) { failures += intent }
        }, IntentFilter("com.miririx.consumer.iap.ACTION_PRODUCT_PURCHASE_FAILED"))
        return failures
    }

    /** The failed purchases of the Downloads tab's page (0 images, 1 footage), from its link. */
    private fun failedPurchases(main: MainActivity, page: Int): FailedPurchaseFragment {
        MainStart.selectTab(main, R.id.tab_downloads)
        val history = await { main.getCurrentFragment() as? LicenseHistoryFragment }
        // Switching the pager shows the page for the requested media type.
        history.requireView().findViewById<ViewPager2>(R.id.vp_pager).currentItem = page
        val type = if (page == 0) com.miririx.ui.enums.MediaTypeEnum.PHOTO else com.miririx.ui.enums.MediaTypeEnum.VIDEO
        val list = await { history.childFragmentManager.fragments.filterIsInstance<LicenseListFragment<*>>().firstOrNull { it.isResumed && it.getMediaType() == type } }
        // Pulled to refresh, as a user would: the page reads the failed purchases as it loads.
        list.viewModel.reload()
        // Waits for the failed purchases link to show after the reload, then taps it.
        await { list.view?.findViewById<View>(R.id.tv_failed_purchases)?.takeIf { it.isShown } }.performClick()
        MainStart.idle()
        return await { main.getCurrentFragment() as? FailedPurchaseFragment }
    }

    /** Runs the main looper, its clock moving on (the failed purchases list waits before it loads), until the condition holds. */
    private fun settle(condition: () -> Boolean) = idleUntil {
        // Each pass moves the clock on 50 ms before checking the condition.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50))
        condition()
    }

    /** The listed purchase, which Play no longer holds (consumed at the store), selected and deleted. */
    private fun delete(screen: FailedPurchaseFragment, billing: StandInBilling) {
        val model = screen.viewModel as FailedPurchasesViewModel
        // The list must hold exactly one purchase.
        val item = model.items.value.filterIsInstance<PurchaseItem>().single()
        val transactions = (app.component as AppComponent.ComponentImpl).settingsStoreProvider.get() as IapTransactionManager
        runBlocking { billing.queryPurchases(transactions.findById(item.transactionId)!!.purchaseToken) }
        item.setSelected(true)
        // Refreshes after selecting, before asking to delete.
        model.onRefresh()
        model.requestDeleteSelected()
        MainStart.idle()
        // Confirmed, the dialog closes.
        val dialog = ShadowDialog.getLatestDialog()
        // The dialog's composed content is the first child of its content view; tapping Delete
        // confirms.
        tap(dialog.findViewById<ViewGroup>(android.R.id.content).getChildAt(0) as ViewGroup, app.getString(R.string.common_delete))
        assertFalse(dialog.isShowing)
    }

    /** The licence terms dialog on screen. */
    private fun termsDialog(): ErrorText = await {
        (ShadowDialog.getLatestDialog() as? ErrorText)?.takeIf { it.isShowing && it.getButton(DialogInterface.BUTTON_NEGATIVE)?.text == app.getString(R.string.common_decline) }
    }

    /** The composed screen's nodes, unmerged. */
    private fun nodes(screen: Fragment): List<SemanticsNode> = nodes(screen.requireView() as ViewGroup)

    /**
     * Lays the composed screen out at 1080 × 1920 and returns every semantics node of the root's
     * owner.
     */
    private fun nodes(compose: ViewGroup): List<SemanticsNode> {
        val root = compose.getChildAt(0)
        // The list composes the rows that fit: the screen is laid out at a phone's size.
        compose.forceLayout()
        root.forceLayout()
        compose.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        compose.layout(0, 0, 1080, 1920)
        // Unmerged nodes keep each text and radio button as its own node, which texts and
        // radioButtons rely on.
        return (root as ViewRootForTest).semanticsOwner.getAllSemanticsNodes(mergingEnabled = false)
    }

    /**
     * A node with several text parts gives one string, joined with ", ".
     */
    private fun texts(screen: Fragment): List<String> =
        nodes(screen).mapNotNull { it.config.getOrNull(SemanticsProperties.Text)?.joinToString { t -> t.text } }

    /**
     * Any node that has a Selected property counts as a radio button, in tree order.
     */
    private fun radioButtons(screen: Fragment) = nodes(screen).filter { it.config.getOrNull(SemanticsProperties.Selected) != null }

    /** Taps the composed node with the text (or the clickable that holds it). */
    private fun tap(screen: Fragment, text: String) = tap(screen.requireView() as ViewGroup, text)

    private fun tap(compose: ViewGroup, text: String) {
        // The first node showing the text; if no node has it, first throws NoSuchElementException.
        var node: SemanticsNode? = nodes(compose).first { it.config.getOrNull(SemanticsProperties.Text)?.any { t -> t.text == text } == true }
        // Walks up to the nearest ancestor with a click action; with none, the !! below throws.
        while (node != null && node.config.getOrNull(SemanticsActions.OnClick) == null) node = node.parent
        node!!.config[SemanticsActions.OnClick].action!!.invoke()
        MainStart.idle()
    }

    /**
     * Collects the non-empty texts of a View tree depth-first.
     */
    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOfNotNull(view.text?.toString()?.takeIf { it.isNotEmpty() })
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    /**
     * The cast fails if the More tab's current fragment is anything else.
     */
    private fun moreScreen(main: MainActivity): MoreFragment {
        MainStart.selectTab(main, R.id.tab_more)
        return main.getCurrentFragment() as MoreFragment
    }

    /** MainActivity opened by the sign-in page's redirect, as the browser does after signing in. */
    private fun signedIn(): MainActivity {
        val page = UrlBuilder.buildOAuthAuthorizeUrl(LoginUtil.getLoginEnvironment(), "%s/oauth/authorize", "", "", SignInUpViewModel.REDIRECT_URL)
        val connection = URL(page).openConnection() as HttpURLConnection
        // Redirects are not followed, so the Location header gives the app's redirect URL for the
        // intent below.
        connection.instanceFollowRedirects = false
        // Opening MainActivity with that URL as a VIEW intent completes sign-in, as the browser
        // would.
        val main = MainStart.main(Intent(Intent.ACTION_VIEW, Uri.parse(connection.getHeaderField("Location"))))
        await { main.viewModel.viewState().value as? LoadState.Success }
        // The signed-in broadcast takes the user to the Home tab.
        MainStart.idle()
        return main
    }

    private fun openFirstResult(main: MainActivity): MediaDetailsContainerFragment {
        // The first RecyclerView that is shown and has rows is the results grid.
        val grid = await { main.getCurrentFragment()?.view?.let(::shownLists)?.firstOrNull { (it.adapter?.itemCount ?: 0) > 0 } }
        layOut(grid)
        grid.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        MainStart.idle()
        return await { main.getCurrentFragment() as? MediaDetailsContainerFragment }
    }

    /**
     * Searches the view tree depth-first for RecyclerViews that are shown.
     */
    private fun shownLists(view: View): List<RecyclerView> =
        if (view is RecyclerView && view.isShown) listOf(view)
        else (view as? android.view.ViewGroup)?.let { g -> (0 until g.childCount).flatMap { shownLists(g.getChildAt(it)) } } ?: emptyList()

    /**
     * The width is exactly 1080 and the height at most 1920; laying out to the measured height
     * creates view holders for the rows that fit.
     */
    private fun layOut(list: RecyclerView) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST))
        list.layout(0, 0, 1080, list.measuredHeight)
    }
}
