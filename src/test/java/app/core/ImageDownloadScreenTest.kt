package app.core

import android.app.DownloadManager
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import androidx.appcompat.app.AppCompatActivity
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.miririx.stubs.billing.StandInBilling
import com.miririx.ui.models.ContentEligibilitySubscription
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * The image download screen opened for a catalogue image: it offers the user's subscription and
 * the image's sizes, and downloading a size licenses it against the stand-in and hands the file to
 * Android's DownloadManager.
 */
@RunWith(RobolectricTestRunner::class)
class ImageDownloadScreenTest {
    private val standIn = LicensingStandIn()

    @After
    fun tearDown() = standIn.stop()

    @Test
    fun theScreenLicensesTheImageAndHandsTheFileToDownloadManager() {
        val context = RuntimeEnvironment.getApplication()
        val studio = standIn.network.studioRepository()
        runBlocking {
            signInThroughStandIn(standIn.network)
            TermsOfServiceUseCase(studio).accept()
        }
        val local = LocalBroadcastManager.getInstance(context)
        val started = ArrayList<Long>()
        // Each DOWNLOAD_STARTED local broadcast appends its extra_download_id; an intent without
        // that extra appends -1.
        local.registerReceiver(object : BroadcastReceiver() {
            override fun onReceive(c: Context, intent: Intent) { started += intent.getLongExtra("extra_download_id", -1) }
        }, IntentFilter("android.intent.action.DOWNLOAD_STARTED"))
        val transactions = IapTransactionManager()
        val events = IapEventEmitter(IapBroadcaster(local))
        val orders = OrderRepository(studio, Dispatchers.IO)
        val creator = LicenseCreator(studio, standIn.accounts, Dispatchers.IO)
        val resources = ResourceProvider(context)
        val iap = IapManagerImpl(
            standIn.accounts, resources, LocaleProvider(context), StandInBilling(transactions), transactions,
            events, LicensedContentEmitter(), standIn.analytics(),
            CreateOrderRepository(studio, Dispatchers.IO), orders, context.getSystemService(DownloadManager::class.java),
            creator, orders, ConsumerPreferences(context), orders,
        )
        val presenter = DownloadOnDemandPresenter(
            LicenseEligibilityRepository(studio, Dispatchers.IO), iap, events,
            StudioMediaRepository(studio, Dispatchers.IO), resources, LocaleProvider(context),
            ImageSizeFormatter(context, resources), standIn.accounts,
            DownloadMediaLicenseUseCase(context, creator, DownloadNotifier(local)), LicensedContentEmitter(),
        )
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val screen = ImageDownloadFragment.newInstance("1000001").apply {
            // The factory hands the fragment this prebuilt presenter, so the assertions below read
            // the same flows the screen shows.
            viewModelFactory = standIn.factory { presenter }
            analyticsManager = standIn.analytics()
        }
        // commitNow attaches the fragment synchronously, so its view model is in use before the
        // idle loop starts.
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, screen).commitNow()

        // The first selected consumable must be the user's subscription, which is what lets the
        // download go ahead without a purchase.
        idleUntil { presenter.selectionFlow.value is UiState.SuccessState }
        val offered = presenter.consumableFlow.value.single { it.isSelected }
        assertTrue(offered.consumable is ContentEligibilitySubscription)
        // Picking a size is what turns the download button on; with no size selected
        // downloadEnabledFlow is expected to stay false.
        val size = presenter.sizeOptionsFlow.value.first()
        presenter.selectSizeOption(size)
        assertTrue(presenter.downloadEnabledFlow.value)
        presenter.onDownloadClick(activity)

        // Only one download may have started; its request URI ends in the image ID and a hyphen,
        // for example "1000001-huge.jpg" as LicenseImageTest shows.
        idleUntil { started.isNotEmpty() }
        val request = shadowOf(context.getSystemService(DownloadManager::class.java)).getRequest(started.single())
        assertTrue(shadowOf(request).uri.lastPathSegment!!.startsWith("1000001-"))
        // Loading must be cleared once the file has been handed over.
        assertEquals(false, presenter.loadingState.value)
    }
}
