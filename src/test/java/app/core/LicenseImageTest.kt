package app.core

import android.app.DownloadManager
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.miririx.api.studio.enums.ImageFileTypeEnum
import com.miririx.api.studio.enums.ImageSizeTypeEnum
import com.miririx.api.studio.enums.LicenseTypeEnum
import com.miririx.api.studio.enums.MediaTypeEnum
import com.miririx.api.studio.enums.SortOrderEnum
import com.miririx.api.studio.enums.ContentProviderEnum
import com.miririx.api.studio.models.LicenseContent
import com.miririx.api.studio.models.request.LicenseCreateRequest
import com.miririx.api.studio.models.request.SubscriptionListRequest
import com.miririx.api.studio.models.request.UserLicensesListRequest
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * Licensing an image with a subscription's credits, as the download screen does it: eligibility
 * names the subscription, the licence is created and its file handed to Android's DownloadManager;
 * the licence history lists it and the subscription has one download less.
 */
@RunWith(RobolectricTestRunner::class)
class LicenseImageTest {
    private val standIn = LicensingStandIn()

    @After
    fun tearDown() = standIn.stop()

    @Test
    fun licensingWithCreditsIsListedInTheHistoryAndLowersTheCredits() = runBlocking {
        signInThroughStandIn(standIn.network)
        val context = RuntimeEnvironment.getApplication()
        val studio = standIn.network.studioRepository()
        TermsOfServiceUseCase(studio).accept()
        val started = ArrayList<Long>()
        // Records the DownloadManager ID of each DOWNLOAD_STARTED local broadcast; -1 if the extra
        // is missing.
        LocalBroadcastManager.getInstance(context).registerReceiver(object : BroadcastReceiver() {
            override fun onReceive(c: Context, intent: Intent) { started += intent.getLongExtra("extra_download_id", -1) }
        }, IntentFilter("android.intent.action.DOWNLOAD_STARTED"))

        val eligibility = LicenseEligibilityRepository(studio, Dispatchers.IO).fetchLicenseEligibility("1000001", MediaTypeEnum.IMAGE)!!
        // single fails if the image's eligibility lists no subscription or more than one.
        val subscription = eligibility.subscriptions!!.single()
        val download = DownloadMediaLicenseUseCase(
            context,
            LicenseCreator(studio, standIn.accounts, Dispatchers.IO),
            DownloadNotifier(LocalBroadcastManager.getInstance(context)),
        )
        // toList collects every state until the flow completes, so the download has been handed
        // over by the time it returns.
        val states = download(LicenseCreateRequest(content = listOf(
            LicenseContent("1000001", MediaTypeEnum.IMAGE, ImageSizeTypeEnum.HUGE, ImageFileTypeEnum.JPEG, LicenseTypeEnum.STANDARD, subscription.id)
        ))).toList()

        // Exactly these two states, with no failure in between.
        assertEquals(listOf(ProcessState.Loading, ProcessState.Completed), states)
        idleUntil { started.isNotEmpty() }
        val request = shadowOf(context.getSystemService(DownloadManager::class.java)).getRequest(started.single())
        // The file name is built from the ID, size and type: 1000001, HUGE and JPEG give
        // "1000001-huge.jpg".
        assertEquals("1000001-huge.jpg", shadowOf(request).uri.lastPathSegment)
        // First page of 20 image licences, newest first.
        val history = LicenseListRepository(studio).listLicenses(
            UserLicensesListRequest(SortOrderEnum.NEWEST, MediaTypeEnum.IMAGE, 1, 20, ContentProviderEnum.SHUTTERSTOCK_MEDIA)
        )
        assertEquals(listOf("1000001"), history.map { it.contentId })
        val left = SubscriptionRepository(studio, Dispatchers.IO).fetchSubscriptions(SubscriptionListRequest())
        // One licence leaves 2 credits; the second test shows that the next paid licence brings
        // this down to 1.
        assertEquals(2, left.single().currentAllotments!!.single().creditsRemaining)
    }

    @Test
    fun aLicensedImageIsDownloadedAgainForFreeAndRelicensedForACredit() = runBlocking {
        signInThroughStandIn(standIn.network)
        val studio = standIn.network.studioRepository()
        TermsOfServiceUseCase(studio).accept()
        val creator = LicenseCreator(studio, standIn.accounts, Dispatchers.IO)
        // A null subscription id asks for the licence without naming what pays for it.
        fun content(subscriptionId: String?) = listOf(
            LicenseContent("1000001", MediaTypeEnum.IMAGE, ImageSizeTypeEnum.HUGE, ImageFileTypeEnum.JPEG, LicenseTypeEnum.STANDARD, subscriptionId)
        )
        suspend fun creditsLeft() = SubscriptionRepository(studio, Dispatchers.IO).fetchSubscriptions(SubscriptionListRequest())
            .single().currentAllotments!!.single().creditsRemaining
        // The first licence, paid by subscription 5001, spends a credit and leaves 2.
        creator.createLicense(false, content("5001"))

        // No subscription named: a re-download of the licence, no credit spent.
        val again = creator.createLicense(false, content(null)).licensedContent.single()
        assertEquals(true, again.isRedownload)
        assertEquals(2, creditsLeft())

        // A direct download of licensed media relicenses it, which costs a credit.
        val relicensed = creator.createLicense(true, content(null)).licensedContent.single()
        assertEquals(false, relicensed.isRedownload)
        assertEquals(1, creditsLeft())
    }
}
