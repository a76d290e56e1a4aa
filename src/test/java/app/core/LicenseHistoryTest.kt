package app.core

import android.app.DownloadManager
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.miririx.api.studio.enums.ImageFileTypeEnum
import com.miririx.api.studio.enums.ImageSizeTypeEnum
import com.miririx.api.studio.enums.LicenseTypeEnum
import com.miririx.api.studio.enums.MediaTypeEnum
import com.miririx.api.studio.models.LicenseContent
import com.miririx.ui.enums.ImageSizeTypeEnum as UiImageSizeTypeEnum
import com.miririx.ui.enums.MediaTypeEnum as UiMediaTypeEnum
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * Licence history against the stand-in: the image history lists the user's licence (sizes in the
 * UI's names) and a long press downloads it again through Android's DownloadManager; a long press
 * on a video licence loads the video for the download screen.
 */
@RunWith(RobolectricTestRunner::class)
class LicenseHistoryTest {
    private val standIn = LicensingStandIn()

    @After
    fun tearDown() = standIn.stop()

    private fun imageHistory(): MediaLicenseViewModel {
        val context = RuntimeEnvironment.getApplication()
        val studio = standIn.network.studioRepository()
        return MediaLicenseViewModel(
            LicenseListRepository(studio), IapTransactionManager(),
            DownloadMediaLicenseUseCase(context, LicenseCreator(studio, standIn.accounts, Dispatchers.IO),
                DownloadNotifier(LocalBroadcastManager.getInstance(context))),
            LicensedContentEmitter(),
        )
    }

    @Test
    fun theHistoryListsALicenceAndALongPressDownloadsItAgain() {
        val studio = standIn.network.studioRepository()
        runBlocking {
            signInThroughStandIn(standIn.network)
            TermsOfServiceUseCase(studio).accept()
            // The eligibility for this image must name exactly one subscription; its id pays for
            // the licence.
            val subscription = LicenseEligibilityRepository(studio, Dispatchers.IO).fetchLicenseEligibility("1000001", MediaTypeEnum.IMAGE)!!.subscriptions!!.single()
            // false here, as in LicenseImageTest, is the ordinary licensing path rather than a
            // direct download.
            LicenseCreator(studio, standIn.accounts, Dispatchers.IO).createLicense(false, listOf(
                LicenseContent("1000001", MediaTypeEnum.IMAGE, ImageSizeTypeEnum.HUGE, ImageFileTypeEnum.JPEG, LicenseTypeEnum.STANDARD, subscription.id)))
        }
        val history = imageHistory()
        history.initialize()
        // The state is null before the first emission and Loading while fetching; the wait ends on
        // any other state.
        idleUntil { history.viewState().value.let { it != null && it !is LoadState.Loading } }

        // Any state other than Success fails the test, with that state's text as the message.
        val licence = ((history.viewState().value as? LoadState.Success ?: error(history.viewState().value.toString())).data as List<*>).single() as LicenseListItem
        assertEquals("1000001", licence.mediaTransaction.mediaId)
        // The API's HUGE size is shown under the UI's name LARGE.
        assertEquals(UiImageSizeTypeEnum.LARGE, licence.mediaTransaction.sizeType)
        assertEquals(false, history.failedTransactionState.value)

        history.onTransactionLongClicked(licence.mediaTransaction)
        idleUntil { history.reDownloadViewState.value is LoadState.Success }
        val downloads = shadowOf(RuntimeEnvironment.getApplication().getSystemService(DownloadManager::class.java))
        // Robolectric gives each test a fresh application and DownloadManager shadow, so the
        // re-download is the only request.
        assertEquals(1, downloads.requestCount)
    }

    @Test
    fun aLongPressOnAVideoLicenceOpensTheVideoForDownload() {
        runBlocking { signInThroughStandIn(standIn.network) }
        val studio = standIn.network.studioRepository()
        val history = VideoLicenseViewModel(LicenseListRepository(studio), IapTransactionManager(),
            StudioMediaRepository(studio, Dispatchers.IO), LicensedContentEmitter())
        // With no video licence on record, the list settles on Empty.
        idleUntil { history.viewState().value is LoadState.Empty }

        // Only the ID and media type are given; every other field is null.
        history.onTransactionLongClicked(LicenseInfo("2000001", UiMediaTypeEnum.VIDEO, null, null, null, null, null, null, null))
        idleUntil { history.downloadEvent.value != null }
        // peekContent reads the event's media without marking the event handled.
        assertEquals("2000001", history.downloadEvent.value!!.peekContent().id)
    }
}
