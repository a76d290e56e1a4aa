/*
 * Each test starts from one refused purchase. setUp signs in and accepts the terms, then builds
 * IapManagerImpl on the billing object, with one OrderRepository passed for three of its slots. It
 * pays without a signature, starts a pack5 purchase and waits for the failure broadcast before it
 * builds the view model. The view model and the manager share one IapTransactionManager, so what
 * the manager records as failed is what the view model lists. Every wait goes through idleUntil or
 * settle, since the work finishes on Dispatchers.IO and the main looper.
 */
package app.core

import android.app.DownloadManager
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Looper
import android.view.ViewGroup
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import androidx.appcompat.app.AppCompatActivity
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.miririx.consumer.models.ImageDownloadInfo
import com.miririx.stubs.billing.StandInBilling
import com.miririx.ui.enums.ImageFileTypeEnum
import com.miririx.ui.enums.ImageSizeTypeEnum
import com.miririx.ui.enums.MediaTypeEnum
import java.time.Duration
import java.util.Date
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

/**
 * The failed purchases screen's view model against the stand-in server and the billing stand-in:
 * a purchase whose checkout the server refuses is listed under its day; retrying it asks for the
 * licence terms before the purchase goes on; deleting it is refused while Play still holds the
 * purchase, and removes it once Play does not.
 */
@RunWith(RobolectricTestRunner::class)
class FailedPurchasesTest {
    private val standIn = LicensingStandIn()
    private val context = RuntimeEnvironment.getApplication()
    private val studio = standIn.network.studioRepository()
    /**
     * The one transaction store shared by billing, the manager and the view model; the asserts
     * read it to see what was kept.
     */
    private val transactions = IapTransactionManager()
    private val billing = StandInBilling(transactions)
    /**
     * Filled by the receiver registered in setUp with every purchase-failed broadcast, so its size
     * counts the checkout refusals.
     */
    private val failures = ArrayList<Intent>()
    private val events = IapEventEmitter(IapBroadcaster(LocalBroadcastManager.getInstance(context)))
    private val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
    private lateinit var iap: IapManagerImpl
    private lateinit var failed: FailedPurchasesViewModel

    @Before
    fun setUp() = runBlocking {
        signInThroughStandIn(standIn.network)
        TermsOfServiceUseCase(studio).accept()
        // Registered before the purchase starts, so the first failure broadcast is not missed.
        LocalBroadcastManager.getInstance(context).registerReceiver(object : BroadcastReceiver() {
            override fun onReceive(c: Context, intent: Intent) { failures += intent }
        }, IntentFilter("com.miririx.consumer.iap.ACTION_PRODUCT_PURCHASE_FAILED"))
        val orders = OrderRepository(studio, Dispatchers.IO)
        iap = IapManagerImpl(
            standIn.accounts, ResourceProvider(context), LocaleProvider(context), billing, transactions,
            events, LicensedContentEmitter(), standIn.analytics(),
            CreateOrderRepository(studio, Dispatchers.IO), orders, context.getSystemService(DownloadManager::class.java),
            LicenseCreator(studio, standIn.accounts, Dispatchers.IO), orders, ConsumerPreferences(context), orders,
        )
        // A paid purchase whose receipt the server refuses at checkout.
        billing.pay(signed = false)
        // single throws unless loadProducts returns exactly one product named pack5.
        iap.startPurchase(activity, iap.loadProducts().single { it.sstkProduct.name == "pack5" },
            ImageDownloadInfo("1000003", ImageSizeTypeEnum.LARGE, ImageFileTypeEnum.JPEG, false))
        // Waiting here means the failure is already recorded before the view model that lists it
        // is created.
        idleUntil { failures.size == 1 }
        failed = FailedPurchasesViewModel(transactions, iap, DateUtil(), ResourceProvider(context), events)
        // The image history's failed purchases link hands over its own type.
        failed.setMediaType(MediaTypeEnum.PHOTO)
        // setUp returns only once the list is non-empty, so every test starts with the header and
        // the purchase row in place.
        settle { failed.items.value.isNotEmpty() }
    }

    @After
    fun tearDown() = standIn.stop()

    /** Runs the main looper, its clock moving on, until the condition holds. */
    private fun settle(condition: () -> Boolean) = idleUntil {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
        condition()
    }

    /**
     * Throws unless exactly one PurchaseItem is listed, so each use doubles as a check.
     */
    private fun purchase() = failed.items.value.filterIsInstance<PurchaseItem>().single()

    @Test
    fun aRefusedCheckoutIsListedUnderItsDay() {
        // Exactly two rows: the day header that DateUtil formats for the current date, then the
        // purchase.
        assertEquals(listOf(DateHeaderItem(DateUtil().format(Date())), purchase()), failed.items.value)
        assertEquals("1000003", purchase().productId)
        // The row carries the id of the single stored transaction, which ties the listing to the
        // store.
        assertEquals(transactions.getAll().single().id, purchase().transactionId)
    }

    /** The composed screen's nodes with their texts. */
    private fun nodes(host: ComponentActivity): List<Pair<String, SemanticsNode>> {
        // Reaches the composed root by taking the first child twice below android.R.id.content;
        // the casts throw if the view tree is laid out differently.
        val compose = host.findViewById<ViewGroup>(android.R.id.content).getChildAt(0) as ViewGroup
        // Merged semantics let a row's texts be read as one joined string; a node with no text
        // maps to an empty string.
        return (compose.getChildAt(0) as ViewRootForTest).semanticsOwner.getAllSemanticsNodes(mergingEnabled = true)
            .map { (it.config.getOrNull(SemanticsProperties.Text)?.joinToString { t -> t.text } ?: "") to it }
    }

    @Test
    fun theScreenListsThePurchaseUnderItsDayAndItsRetryAsksForTheTerms() {
        val host = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        var termsShown = 0
        // The third callback is the one the retry is expected to reach, and it only counts its
        // calls.
        host.setContent { FailedPurchaseScreen(failed, { _, _ -> }, { termsShown++ }, {}) }
        settle { nodes(host).any { it.first.contains("1000003") } }
        assertTrue(nodes(host).any { it.first == DateUtil().format(Date()) })

        // Invokes the Retry node's click action directly rather than sending a touch.
        nodes(host).first { it.first == "Retry" }.second.config[SemanticsActions.OnClick].action!!.invoke()
        settle { termsShown == 1 }
        // Once the screen has handed the request to its callback, the view model's flag reads
        // false again.
        assertEquals(false, failed.termsOfServiceRequested.value)
    }

    @Test
    fun retryingAsksForTheTermsBeforeThePurchaseGoesOn() {
        failed.requestTermsOfService(purchase())
        settle { true }
        // requestTermsOfService only raises the flag and broadcasts nothing: the failure count
        // stays at the one from setUp.
        assertEquals(true, failed.termsOfServiceRequested.value)
        assertEquals(1, failures.size)

        failed.onTermsAccepted(activity)
        // The retried checkout is refused again: the purchase stays among the failed ones.
        settle { failures.size == 2 }
        // Still a single transaction, back in STOPPED, rather than a second record.
        assertEquals(TransactionStatus.STOPPED, transactions.getAll().single().workState)
    }

    @Test
    fun aPurchasePlayStillHoldsIsNotDeletedOneItNoLongerHoldsIs() = runBlocking {
        purchase().setSelected(true)
        failed.onRefresh()
        // The count of 1 is read after onRefresh, following the selection made directly on the
        // row.
        assertEquals(1, failed.selectedItemCount.value)
        failed.deleteSelected()
        // Play still holds the purchase, so the delete ends in the incomplete-delete error: the
        // transaction stays and the selection is cleared.
        settle { failed.showDeleteIncompleteError.value }
        assertEquals(1, transactions.getAll().size)
        assertEquals(0, failed.selectedItemCount.value)

        // Play no longer holds the purchase (consumed at the store).
        billing.queryPurchases(transactions.getAll().single().purchaseToken)
        // The error is dismissed and the row selected again, because the refused delete cleared
        // the selection.
        failed.dismissDeleteIncompleteError()
        purchase().setSelected(true)
        failed.deleteSelected()
        settle { failed.items.value.isEmpty() }

        assertEquals(emptyList<IapTransaction>(), transactions.getAll())
        // One deleted purchase gives the singular snackbar text.
        assertEquals("1 purchase deleted", failed.snackbarMessages.value)
        assertEquals(false, failed.showDeleteIncompleteError.value)
    }
}
