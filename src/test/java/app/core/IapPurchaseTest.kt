/*
 * setUp signs in, accepts the terms and builds IapManagerImpl on the billing object, with one
 * OrderRepository in three of its slots. It also registers a receiver on the local broadcasts that
 * collects every purchase success and failure. Each test first sets up the billing outcome, with
 * pay, pay(signed = false) or no payment at all, then calls startPurchase and reads the newest
 * broadcast through lastBroadcast, which waits until one arrives. The transaction store shared
 * with billing then shows whether the purchase was cleared or kept.
 */
package app.core

import android.app.DownloadManager
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import androidx.appcompat.app.AppCompatActivity
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.miririx.api.studio.enums.ContentEligibilityErrorEnum
import com.miririx.api.studio.enums.ContentProviderEnum
import com.miririx.api.studio.enums.MediaTypeEnum
import com.miririx.api.studio.enums.SortOrderEnum
import com.miririx.api.studio.models.request.UserLicensesListRequest
import com.miririx.consumer.models.ImageDownloadInfo
import com.miririx.consumer.models.VideoDownloadInfo
import com.miririx.stubs.billing.StandInBilling
import com.miririx.ui.enums.ImageFileTypeEnum
import com.miririx.ui.enums.ImageSizeTypeEnum
import com.miririx.ui.enums.VideoFileTypeEnum
import com.miririx.ui.enums.VideoSizeTypeEnum
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import com.miririx.ui.enums.MediaTypeEnum as UiMediaTypeEnum

/**
 * Buying a pack through IapManagerImpl against the stand-in server and the billing stand-in:
 * unpaid, the purchase ends in its failure path; paid, it goes through order, checkout, consume
 * and licence to the download; a checkout the server refuses leaves the purchase among the failed
 * ones.
 */
@RunWith(RobolectricTestRunner::class)
class IapPurchaseTest {
    private val standIn = LicensingStandIn()
    private val context = RuntimeEnvironment.getApplication()
    private val studio = standIn.network.studioRepository()
    private val transactions = IapTransactionManager()
    private val billing = StandInBilling(transactions)
    /**
     * Every purchase-succeeded or purchase-failed broadcast, in the order they arrive.
     */
    private val broadcasts = ArrayList<Intent>()
    private lateinit var iap: IapManagerImpl
    private val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()

    @Before
    fun setUp() = runBlocking {
        signInThroughStandIn(standIn.network)
        TermsOfServiceUseCase(studio).accept()
        val local = LocalBroadcastManager.getInstance(context)
        local.registerReceiver(object : BroadcastReceiver() {
            override fun onReceive(c: Context, intent: Intent) { broadcasts += intent }
        }, IntentFilter().apply {
            addAction("com.miririx.consumer.iap.ACTION_PRODUCT_PURCHASE_SUCCEEDED")
            addAction("com.miririx.consumer.iap.ACTION_PRODUCT_PURCHASE_FAILED")
        })
        val orders = OrderRepository(studio, Dispatchers.IO)
        iap = IapManagerImpl(
            standIn.accounts, ResourceProvider(context), LocaleProvider(context), billing, transactions,
            IapEventEmitter(IapBroadcaster(local)), LicensedContentEmitter(), standIn.analytics(),
            CreateOrderRepository(studio, Dispatchers.IO), orders, context.getSystemService(DownloadManager::class.java),
            LicenseCreator(studio, standIn.accounts, Dispatchers.IO), orders, ConsumerPreferences(context), orders,
        )
    }

    @After
    fun tearDown() = standIn.stop()

    /**
     * Waits until at least one broadcast has come, then returns the newest.
     */
    private fun lastBroadcast(): Intent {
        idleUntil { broadcasts.isNotEmpty() }
        return broadcasts.last()
    }

    /**
     * Throws unless exactly one loaded product has the given name.
     */
    private fun pack(name: String) = runBlocking { iap.loadProducts() }.single { it.sstkProduct.name == name }

    @Test
    fun aUserWithoutCreditsIsOfferedAPackAndUnpaidItFails() = runBlocking {
        val eligibility = LicenseEligibilityRepository(studio, Dispatchers.IO).fetchLicenseEligibility("2000001", MediaTypeEnum.VIDEO)!!
        // The user has no eligible subscription for the video, which is why a pack is offered.
        assertTrue(eligibility.errors!!.contains(ContentEligibilityErrorEnum.NO_ELIGIBLE_SUBSCRIPTIONS))
        val offered = iap.loadProducts().filter { it.businessUnitMediaType == UiMediaTypeEnum.VIDEO }
        // Of the loaded products, only pack2 is for video.
        assertEquals(listOf("pack2"), offered.map { it.sstkProduct.name })

        // Nothing was paid for, so this purchase is expected to fail.
        iap.startPurchase(activity, offered.single(), VideoDownloadInfo("2000001", VideoSizeTypeEnum.HD, VideoFileTypeEnum.MOV, false))

        val failed = lastBroadcast()
        assertEquals("com.miririx.consumer.iap.ACTION_PRODUCT_PURCHASE_FAILED", failed.action)
        assertEquals(BillingErrorCode.BILLING_PURCHASE_FAILED, (failed.getSerializableExtra("error") as IapException).errorCode)
        // A failed unpaid purchase leaves no transaction behind.
        assertEquals(emptyList<IapTransaction>(), transactions.getAll())
    }

    @Test
    fun aPremierUserIsOfferedNoPacks() = runBlocking {
        standIn.accounts.getUser(false)!!.isPremier = true
        // loadProducts throws for a premier user; runCatching turns that into the exception
        // checked below, and the cast throws if no exception came.
        val refused = runCatching { iap.loadProducts() }.exceptionOrNull() as IapException
        assertEquals(BillingErrorCode.IAP_DISABLED_FOR_USER, refused.errorCode)
    }

    @Test
    fun withoutPlayTheBillingClientEndsThePurchaseInItsFailurePath() = runBlocking {
        // Built like iap but on PlayBillingRepository, with a fresh OrderRepository in each slot,
        // so billing goes through the Play billing client.
        val play = IapManagerImpl(
            standIn.accounts, ResourceProvider(context), LocaleProvider(context), PlayBillingRepository(context, transactions), transactions,
            IapEventEmitter(IapBroadcaster(LocalBroadcastManager.getInstance(context))), LicensedContentEmitter(), standIn.analytics(),
            CreateOrderRepository(studio, Dispatchers.IO), OrderRepository(studio, Dispatchers.IO), context.getSystemService(DownloadManager::class.java),
            LicenseCreator(studio, standIn.accounts, Dispatchers.IO), OrderRepository(studio, Dispatchers.IO), ConsumerPreferences(context), OrderRepository(studio, Dispatchers.IO),
        )
        // Without Play, the client loads no products.
        assertEquals(emptyList<IAPProduct>(), play.loadProducts())

        // The pack is still taken from iap, since play offers none.
        play.startPurchase(activity, pack("pack5"), ImageDownloadInfo("1000003", ImageSizeTypeEnum.LARGE, ImageFileTypeEnum.JPEG, false))

        assertEquals(BillingErrorCode.BILLING_PURCHASE_FAILED, (lastBroadcast().getSerializableExtra("error") as IapException).errorCode)
    }

    @Test
    fun aPaidPurchaseGoesThroughOrderCheckoutAndLicence() = runBlocking {
        // Paid before the purchase starts, so billing can complete it.
        billing.pay()
        iap.startPurchase(activity, pack("pack5"), ImageDownloadInfo("1000003", ImageSizeTypeEnum.LARGE, ImageFileTypeEnum.JPEG, false))

        assertEquals("com.miririx.consumer.iap.ACTION_PRODUCT_PURCHASE_SUCCEEDED", lastBroadcast().action)
        assertEquals(1, billing.consumed.size)
        // First page of up to 20 image licences, newest first; the bought image must be the only
        // one.
        val history = LicenseListRepository(studio).listLicenses(
            UserLicensesListRequest(SortOrderEnum.NEWEST, MediaTypeEnum.IMAGE, 1, 20, ContentProviderEnum.SHUTTERSTOCK_MEDIA)
        )
        assertEquals(listOf("1000003"), history.map { it.contentId })
        val download = shadowOf(context.getSystemService(DownloadManager::class.java))
        // The newest DownloadManager request sits at index requestCount - 1, and its file name
        // shows which image and size were downloaded.
        assertEquals("1000003-huge.jpg", shadowOf(download.getRequest(download.requestCount - 1L)).uri.lastPathSegment)
        // A completed purchase leaves no transaction in the store.
        assertEquals(emptyList<IapTransaction>(), transactions.getAll())
    }

    @Test
    fun aCheckoutTheServerRefusesLeavesTheFailedPurchase() = runBlocking {
        // Paid but unsigned, so the server refuses the checkout that follows.
        billing.pay(signed = false)
        iap.startPurchase(activity, pack("pack5"), ImageDownloadInfo("1000003", ImageSizeTypeEnum.LARGE, ImageFileTypeEnum.JPEG, false))

        val failed = lastBroadcast()
        assertEquals(BillingErrorCode.ORDER_FULFILLMENT_START_FAILED, (failed.getSerializableExtra("error") as IapException).errorCode)
        // The failed image purchase is kept, stopped after its order was created.
        val stopped = transactions.transactionsFor(UiMediaTypeEnum.IMAGE).single()
        assertEquals(TransactionStatus.STOPPED, stopped.workState)
        assertEquals(ConsumeReason.ORDER_CREATED, stopped.progress)
        // The image history offers its failed purchases.
        val history = MediaLicenseViewModel(LicenseListRepository(studio), transactions,
            DownloadMediaLicenseUseCase(context, LicenseCreator(studio, standIn.accounts, Dispatchers.IO),
                DownloadNotifier(LocalBroadcastManager.getInstance(context))), LicensedContentEmitter())
        history.initialize()
        assertEquals(true, history.failedTransactionState.value)
    }
}
