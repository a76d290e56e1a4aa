package app.core

import android.app.DownloadManager
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.content.DialogInterface
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.miririx.api.accounts.http.UrlBuilder
import com.miririx.api.studio.enums.ImageFileTypeEnum
import com.miririx.api.studio.enums.ImageSizeTypeEnum
import com.miririx.api.studio.enums.LicenseTypeEnum
import com.miririx.api.studio.enums.MediaTypeEnum
import com.miririx.api.studio.models.LicenseContent
import com.miririx.consumer.ConsumerShutterstockApplication
import com.miririx.consumer.R
import com.miririx.consumer.activities.DownloadActivity
import com.miririx.consumer.activities.MainActivity
import com.miririx.consumer.utils.LoginUtil
import com.miririx.ui.models.ContentEligibilitySubscription
import kotlinx.coroutines.Dispatchers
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

/**
 * Jobs 21 to 28 from MainActivity: download/licence, in-app packs, licence history, failed
 * purchases, the licence terms, my plans, More's settings and its links.
 */
// The terms test comes first: the stand-in server records one agreement for all tests.
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
@RunWith(RobolectricTestRunner::class)
class LicensingJobsTest {
    companion object {
        @JvmStatic
        @BeforeClass
        fun server() = MainStart.start()
    }

    private val app = RuntimeEnvironment.getApplication() as ConsumerShutterstockApplication
    private val downloads = shadowOf(app.getSystemService(DownloadManager::class.java))

    @After
    fun close() {
        MainStart.close()
        // The account manager outlives the test's Application: the next test starts signed out.
        AccountManager.getInstance().clearUser()
        MainStart.idle()
    }

    @Test
    fun aLicenceIsRefusedUntilTheTermsAreAcceptedInTheirDialog() {
        val main = signedIn()
        val (activity, presenter) = imageDownloadScreen(main)
        val before = downloads.requestCount
        presenter.selectSizeOption(presenter.sizeOptionsFlow.value.first())
        presenter.onDownloadClick(activity)
        await { presenter.messageFlow.value.takeIf { it.isNotEmpty() } }
        assertEquals(app.getString(R.string.common_licensing_failed), presenter.messageFlow.value)
        assertEquals(before, downloads.requestCount)

        // The app shows the terms from the failed purchases' retry; here on the main screen.
        var accepted: Bundle? = null
        main.supportFragmentManager.setFragmentResultListener(TermsOfServiceDialog.TERMS_RESULT_KEY, main) { _, result -> accepted = result }
        TermsOfServiceDialog.create("https://example.com/license").show(main.supportFragmentManager, "terms")
        val terms = await { ShadowDialog.getLatestDialog() as? ErrorText }
        terms.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        await { accepted }
        assertTrue(accepted!!.getBoolean(TermsOfServiceDialog.TERMS_RESULT_IS_ACCEPTED_KEY))
        assertNotNull(runBlocking { app.networkComponent.studioRepository().getTermsOfService() }.agreedTime)
    }

    @Test
    fun downloadFromTheDetailsButtonLicensesTheImageAndStartsTheDownload() {
        val (activity, presenter) = imageDownloadScreen(signedIn(termsAccepted = true))
        assertTrue(presenter.consumableFlow.value.single { it.isSelected }.consumable is ContentEligibilitySubscription)
        val before = downloads.requestCount
        presenter.selectSizeOption(presenter.sizeOptionsFlow.value.first())
        presenter.onDownloadClick(activity)

        await { ShadowToast.getTextOfLatestToast()?.takeIf { it == app.getString(R.string.download_started) } }
        assertEquals(before + 1, downloads.requestCount)
        MainStart.idle()
    }

    @Test
    fun packsAreNotOfferedWithoutPlayBilling() {
        // The app's billing is Play's, absent here: the screen offers the user's own licences or
        // subscription and no pack to buy.
        val (_, presenter) = imageDownloadScreen(signedIn(termsAccepted = true))
        val offered = presenter.consumableFlow.value.map { it.consumable }
        assertTrue(offered.isNotEmpty())
        assertFalse(offered.toString(), offered.any { it is IAPProduct })
    }

    @Test
    fun failedPurchasesAreNotOfferedWhenNoPurchaseFailed() {
        val main = signedIn()
        val images = imageLicences(main)
        assertEquals(false, await { images.viewModel.failedTransactionState.value })
        assertFalse(images.requireView().findViewById<View>(R.id.tv_failed_purchases).isShown)
    }

    @Test
    fun moreSettingsStoreTheThemeAndSwitchesAndShowTheVersion() {
        val more = moreScreen(MainStart.main())
        val model = more.viewModel
        model.showLoading()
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
        val version = app.packageManager.getPackageInfo(app.packageName, 0).versionName ?: "0"
        assertTrue(model.versionText(), model.versionText().contains(version))
    }

    @Test
    fun moreLinksOpenTheTermsTheLibrariesAndThePlayStore() {
        val main = MainStart.main()
        val model = moreScreen(main).viewModel
        model.openTermsOfService()
        MainStart.idle()
        assertTrue(MainStart.nextActivity(main)!!.dataString!!.endsWith("/terms"))

        model.openPlayStore()
        MainStart.idle()
        assertEquals("market://details?id=${app.packageName}", MainStart.nextActivity(main)!!.dataString)

        model.openOpenSourceLibraries()
        MainStart.idle()
        assertTrue(main.getCurrentFragment() is OpenSourceLibrariesFragment)
    }

    @Test
    fun myPlansFromMoreListTheSubscriptionWithDownloadsLeft() {
        val main = signedIn()
        moreScreen(main).viewModel.openPlans()
        MainStart.idle()
        val plans = main.getCurrentFragment() as PlansFragment
        val model = plans.viewModel as SubscriptionPlansViewModel
        await { model.viewState().value as? LoadState.Success }

        val plan = (model.stateFlow.value as List<*>).filterIsInstance<PlanItem>().single()
        assertTrue(plan.usage, Regex("\\d+ of 10 downloads left").matches(plan.usage))
        assertTrue(plan.expiryDate, plan.expiryDate.startsWith("Expires "))
    }

    @Test
    fun theDownloadsTabListsALicenceAndALongPressDownloadsItAgain() {
        val main = signedIn(termsAccepted = true)
        val studio = app.networkComponent.studioRepository()
        runBlocking {
            val subscription = LicenseEligibilityRepository(studio, Dispatchers.IO).fetchLicenseEligibility("1000002", MediaTypeEnum.IMAGE)!!.subscriptions!!.single()
            LicenseCreator(studio, AccountManager.getInstance(), Dispatchers.IO).createLicense(false, listOf(
                LicenseContent("1000002", MediaTypeEnum.IMAGE, ImageSizeTypeEnum.HUGE, ImageFileTypeEnum.JPEG, LicenseTypeEnum.STANDARD, subscription.id)))
        }
        val images = imageLicences(main)
        val list = await { images.view?.findViewById<RecyclerView>(R.id.rv_licenses)?.takeIf { (it.adapter?.itemCount ?: 0) > 0 } }
        val licences = (images.viewModel.viewState().value as LoadState.Success<*>).data as List<*>
        val licensed = licences.indexOfFirst { (it as LicenseListItem).mediaTransaction.mediaId == "1000002" }
        val before = downloads.requestCount

        layOut(list)
        list.findViewHolderForAdapterPosition(licensed)!!.itemView.performLongClick()
        await { (downloads.requestCount > before).takeIf { it } }
        assertTrue(shadowOf(downloads.getRequest(before.toLong())).uri.lastPathSegment!!.startsWith("1000002-"))
    }

    private fun imageLicences(main: MainActivity): ImageLicenseListFragment {
        MainStart.selectTab(main, R.id.tab_downloads)
        val history = main.getCurrentFragment() as LicenseHistoryFragment
        return await { history.childFragmentManager.fragments.filterIsInstance<ImageLicenseListFragment>().firstOrNull()?.takeIf { it.isResumed } }
    }

    /** The download screen as the first "fox" result's download button opens it. */
    private fun imageDownloadScreen(main: MainActivity): Pair<DownloadActivity, LicenseDownloadViewModel> {
        main.searchFor("fox")
        val details = openFirstResult(main)
        val page = await { details.currentMediaPage?.view?.takeIf { it.findViewById<View>(R.id.nsv_content)?.visibility == View.VISIBLE } }
        page.findViewById<View>(R.id.tv_download_label).performClick()
        val intent = MainStart.nextActivity(main)!!
        assertEquals(DownloadActivity::class.java.name, intent.component!!.className)
        val activity = MainStart.open(DownloadActivity::class.java, intent)
        val presenter = activity.supportFragmentManager.fragments.filterIsInstance<ImageDownloadFragment>().single().viewModel
        await { presenter.selectionFlow.value as? UiState.SuccessState }
        return activity to presenter
    }

    private fun moreScreen(main: MainActivity): MoreFragment {
        MainStart.selectTab(main, R.id.tab_more)
        return main.getCurrentFragment() as MoreFragment
    }

    /** MainActivity opened by the sign-in page's redirect, as the browser does after signing in. */
    private fun signedIn(termsAccepted: Boolean = false): MainActivity {
        val page = UrlBuilder.buildOAuthAuthorizeUrl(LoginUtil.getLoginEnvironment(), "%s/oauth/authorize", "", "", SignInUpViewModel.REDIRECT_URL)
        val connection = URL(page).openConnection() as HttpURLConnection
        connection.instanceFollowRedirects = false
        val main = MainStart.main(Intent(Intent.ACTION_VIEW, Uri.parse(connection.getHeaderField("Location"))))
        await { main.viewModel.viewState().value as? LoadState.Success }
        // The signed-in broadcast takes the user to the Home tab.
        MainStart.idle()
        if (termsAccepted) runBlocking { TermsOfServiceUseCase(app.networkComponent.studioRepository()).accept() }
        return main
    }

    private fun openFirstResult(main: MainActivity): MediaDetailsContainerFragment {
        val grid = await { main.getCurrentFragment()?.view?.let(::shownLists)?.firstOrNull { (it.adapter?.itemCount ?: 0) > 0 } }
        layOut(grid)
        grid.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        MainStart.idle()
        return await { main.getCurrentFragment() as? MediaDetailsContainerFragment }
    }

    private fun shownLists(view: View): List<RecyclerView> =
        if (view is RecyclerView && view.isShown) listOf(view)
        else (view as? android.view.ViewGroup)?.let { g -> (0 until g.childCount).flatMap { shownLists(g.getChildAt(it)) } } ?: emptyList()

    private fun layOut(list: RecyclerView) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST))
        list.layout(0, 0, 1080, list.measuredHeight)
    }
}
