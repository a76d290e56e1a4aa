/*
 * Drives in-app purchases as a step-by-step state machine over IapTransaction objects. Products
 * come from a backend list that is matched to billing ProductDetails and cached. Each
 * transaction's progress value picks a handler in createTransactionHandler. advanceTransaction
 * runs that handler and applies the result, then repeats until a handler returns Advance or fails.
 * Billing purchase updates are collected on a background scope, and they feed the same loop.
 * Failures are routed either to orphan handling, to recovery through CANNOT_RECOVER or
 * ORDER_FULFILLMENT_COMPLETED, or to error events.
 */
package app.core

import android.app.Activity
import android.util.Log
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.Purchase
import com.miririx.api.studio.enums.ProductGroupEnum
import com.miririx.api.studio.models.request.ProductsListRequest
import com.miririx.common.http.HttpConnectionException
import com.miririx.common.models.DataState
import com.miririx.ui.enums.MediaTypeEnum
import com.miririx.ui.models.MiniSubscription
import com.miririx.ui.models.Product
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.util.UUID

class IapManagerImpl(
    private val userManager: UserManager,
    private val resourceProvider: ResourceProvider,
    private val localeProvider: LocaleProvider,
    private val billingClientManager: BillingRepository,
    private val iapTransactionManager: IapTransactionManager,
    private val iapEventManager: IapEventManager,
    private val mediaLicenseEventManager: MediaLicenseEventManager,
    private val consumerAnalyticsManager: AnalyticsManager,
    private val createOrderUseCase: OrderCreator,
    private val getOrderUseCase: KeyValueLoader,
    private val downloadManager: android.app.DownloadManager,
    private val licenseCreateUseCase: LicenseCreateUseCase,
    private val checkoutOrderUseCase: CheckoutOrderUseCase,
    private val consumerPreferences: ConsumerPreferences,
    private val productListUseCase: ProductListUseCase
) : IapManager {

    /**
     * Cached matched products; while non-empty, loadProducts returns them without querying again,
     * and only reset clears them.
     */
    private var products: List<IAPProduct>? = null
    /**
     * Set when a load starts and cleared by reportError or notifyProducts, so a second
     * loadProducts call during a load returns an empty list.
     */
    private var loading = false
    /**
     * Backend products from the last fetch; matchProductDetails uses them to match product details
     * by name suffix.
     */
    private var productList: List<Product>? = null
    private var productDetails: List<ProductDetails>? = null
    /**
     * SupervisorJob keeps one failing child, such as a purchase-update collector, from cancelling
     * the other coroutines on this scope.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    init {
        observeBillingState()
    }

    /**
     * Orphan failures are only logged; no analytics state is tracked, no work state changes and no
     * error event is sent. A 4xx order-step error jumps the transaction to fulfillment completed
     * so its purchase can still be consumed.
     */
    private suspend fun handleOrphanTransaction(transaction: IapTransaction, error: IapException) {
        val transactionId = transaction.id
        val progress = transaction.progress
        val errorText = Log.getStackTraceString(error)
        DebugLog.logMessage(
            Log.ERROR,
            TAG,
            "Orphan transaction $transactionId failed at step $progress with exception:\n$errorText"
        )

        if (isRetryableError(error)) {
            handleFulfillmentCompleted(transaction)
        }
    }

    /**
     * Marks the transaction STOPPED. A stopped transaction in one of the four order states is
     * picked up again by completePendingTransactions.
     */
    private suspend fun handleTransactionFailure(transaction: IapTransaction, error: IapException) {
        val transactionId = transaction.id
        val progress = transaction.progress
        val errorText = Log.getStackTraceString(error)
        DebugLog.logMessage(
            Log.ERROR,
            TAG,
            "Transaction $transactionId failed at step $progress with exception:\n$errorText"
        )
        consumerAnalyticsManager.trackState(transaction, error)
        transaction.workState = TransactionStatus.STOPPED

        val shouldHandleError = isRetryableError(error)

        // A 4xx failure of an order step goes to the CANNOT_RECOVER handler and sends no error
        // event here.
        if (shouldHandleError) {
            handleUnrecoverable(transaction, error)
        } else {
            if (error.errorCode == BillingErrorCode.BILLING_PURCHASE_FAILED) {
                // Falls back in order: a PurchaseError cause is used as is, then
                // ItemAlreadyOwnedException, then UNKNOWN. A null cause also ends at UNKNOWN.
                val errorReason = error.cause.let { cause ->
                    cause as? PurchaseError
                        ?: if (cause is ItemAlreadyOwnedException) {
                            PurchaseError(BillingResponse.ITEM_ALREADY_OWNED)
                        } else {
                            PurchaseError(BillingResponse.UNKNOWN)
                        }
                }

                consumerAnalyticsManager.trackPurchaseFailure(
                    AnalyticsEventType.EVENT_PARAM_VALUE_FAILED,
                    transaction.iapProduct.productDetails.productId,
                    errorReason
                )
                // Only billing purchase failures complete the transaction. Other non-4xx errors
                // leave it stored as STOPPED.
                iapTransactionManager.complete(transaction)
            }

            // Reached for every error that is not a 4xx order-step failure, purchase failures
            // included.
            iapEventManager.onError(transaction.id, transaction.iapProduct, error)
        }
    }

    /**
     * Wraps a plain throwable with the step's error code, but keeps an existing IapException and
     * its own code. The error is tracked before it is routed by the orphan flag.
     */
    private suspend fun handleStepFailure(
        errorCode: BillingErrorCode,
        transaction: IapTransaction,
        cause: Throwable
    ) {
        val iapException = cause as? IapException ?: IapException(errorCode, cause)
        consumerAnalyticsManager.trackError(transaction, iapException)

        when {
            transaction.isOrphan -> handleOrphanTransaction(transaction, iapException)
            else -> handleTransactionFailure(transaction, iapException)
        }
    }

    /**
     * Setting progress first makes createTransactionHandler pick IapPurchaseHandler on the next
     * advance.
     */
    private suspend fun handleUnrecoverable(
        transaction: IapTransaction,
        error: IapException
    ) {
        transaction.progress = ConsumeReason.CANNOT_RECOVER
        advanceTransaction(transaction, error)
    }

    /**
     * Any failure is wrapped as SSTK_PRODUCTS_LOAD_FAILED, logged, sent through reportError (which
     * also clears loading) and rethrown to the caller.
     */
    private suspend fun fetchProducts(): List<IAPProduct> {
        return withContext(Dispatchers.IO) {
            try {
                val request = ProductsListRequest(
                    ProductGroupEnum.NATIVE_APP_ANDROID_CAMPAIGN
                )
                // Products that the mapper turns into null are dropped before any details are
                // queried.
                productList = productListUseCase.fetch(request).mapNotNull(SubscriptionListMapper::toUiProduct)

                if (productList.isNullOrEmpty()) {
                    val iapException = IapException(BillingErrorCode.SSTK_PRODUCTS_LOAD_FAILED)
                    reportError(iapException)
                    throw iapException
                } else {
                    // Builds a billing product id per backend product with getProductKey. A
                    // product with a null name throws here.
                    val skuList = productList?.map {
                        getProductKey(
                            it.name!!,
                            MediaTypeEnum.fromBusinessUnit(it.businessUnit)
                        )
                    }
                    queryProductDetails(skuList)
                }
            } catch (e: Throwable) {
                val iapException = IapException(BillingErrorCode.SSTK_PRODUCTS_LOAD_FAILED, e)
                val errorStackTrace = Log.getStackTraceString(iapException)
                DebugLog.logMessage(
                    Log.ERROR,
                    TAG,
                    "Product list failed with exception:\n$errorStackTrace"
                )
                reportError(iapException)
                throw iapException
            }
        }
    }

    /**
     * Stores the details, matches them to products, advances owned purchases and publishes the
     * list. The returned value is the matched list.
     */
    private suspend fun queryProductDetails(skuList: List<String>?): List<IAPProduct> {
        if (skuList.isNullOrEmpty()) {
            return emptyList()
        }

        // A non-Success state is assumed to be DataState.Error, and its error is thrown to
        // fetchProducts.
        val billingResult = billingClientManager.acknowledgePurchases(skuList)
        if (billingResult !is DataState.Success) {
            throw (billingResult as DataState.Error).error
        }

        // Keeps only ProductDetails entries from the untyped success payload.
        productDetails = (billingResult.data as List<*>)
            .filterIsInstance<ProductDetails>()

        products = matchProductDetails(productList, productDetails)
        reconcileOwnedPurchases(products, productDetails)
        notifyProducts(products)
        return products ?: emptyList()
    }

    /**
     * One step of the loop. Success applies the new state and recurses through applyAndAdvance.
     * Advance stores the state and stops. Failures go to handleStepFailure.
     */
    private suspend fun advanceTransaction(
        transaction: IapTransaction,
        error: IapException? = null
    ) {
        val manager = createTransactionHandler(transaction)
        val consumeResult = manager.consume(transaction, error)

        when (consumeResult) {
            is ConsumeResult.ConsumeSuccess -> {
                // The handler's consumed purchase supplies the next transaction, reason and
                // arguments, and the chain continues at once.
                applyAndAdvance(
                    consumeResult.consumedPurchase.transaction,
                    consumeResult.consumedPurchase.reason,
                    arrayOf(*consumeResult.consumedPurchase.args)
                )
            }

            is ConsumeResult.ConsumeFailure -> {
                handleStepFailure(
                    consumeResult.error.errorCode,
                    consumeResult.error.transaction,
                    consumeResult.error.cause
                )
            }

            is ConsumeResult.Unrecoverable -> {
                // After the failure is recorded, the transaction is still forced to fulfillment
                // completed, so PurchaseConsumer runs next.
                handleStepFailure(
                    consumeResult.error.errorCode,
                    consumeResult.error.transaction,
                    consumeResult.error.cause
                )
                handleFulfillmentCompleted(consumeResult.transaction)
            }

            is ConsumeResult.Advance -> {
                // Stores the new state without advancing; a later call such as
                // completePendingTransactions or a purchase update continues it.
                applyTransactionState(
                    consumeResult.transaction,
                    consumeResult.reason
                )
            }

            else -> {}
        }
    }

    /**
     * Clearing loading lets the next loadProducts call try again.
     */
    private fun reportError(error: Throwable) {
        loading = false
        iapEventManager.onException(error)
    }

    private fun notifyProducts(products: List<IAPProduct>?) {
        loading = false
        iapEventManager.onProducts(products)
    }

    /**
     * Relaunched by reset after it cancels children; without that, purchase updates would go
     * unhandled.
     */
    private fun observeBillingState() {
        scope.launch {
            billingClientManager.purchaseUpdates.collect { handlePurchaseEvent(it) }
        }
    }

    /**
     * A successful purchase enters the state machine at SKU_PRODUCT_PURCHASED with the Purchase as
     * its single argument.
     */
    private suspend fun handlePurchaseEvent(result: BillingRepository.PurchaseResult) {
        when (result) {
            is BillingRepository.PurchaseResult.PurchaseSuccess -> {
                applyAndAdvance(
                    result.transaction,
                    ConsumeReason.SKU_PRODUCT_PURCHASED,
                    arrayOf<Any>(result.purchase)
                )
            }

            is BillingRepository.PurchaseResult.PurchaseFailure -> {
                handleTransactionFailure(result.transaction, result.error)
            }
        }
    }

    /**
     * Progress is set for every reason, but only four reasons read args[0], and each casts it to a
     * fixed type. For example, ORDER_CREATED expects the order id String, and a value of the wrong
     * type throws ClassCastException.
     */
    private fun applyTransactionState(
        transaction: IapTransaction,
        reason: ConsumeReason,
        vararg args: Any
    ) {
        transaction.progress = reason
        when (reason) {
            ConsumeReason.ORDER_CREATED -> {
                transaction.orderId = args[0] as String
            }

            ConsumeReason.ORDER_FULFILLMENT_COMPLETED -> {
                transaction.subscription = args[0] as MiniSubscription
            }

            ConsumeReason.LICENSED_MEDIA -> {
                transaction.mediaDownloadUrl = args[0] as String
            }

            ConsumeReason.SKU_PRODUCT_PURCHASED -> {
                transaction.purchase = args[0] as Purchase
            }

            else -> {
                // no op
            }
        }
        // Tracking and persisting follow every state change, so a stored transaction always
        // carries its latest progress.
        consumerAnalyticsManager.trackState(transaction, null)
        iapTransactionManager.update(transaction)
    }

    private suspend fun applyAndAdvance(
        transaction: IapTransaction,
        reason: ConsumeReason,
        args: Array<Any>
    ) {
        applyTransactionState(transaction, reason, *args)
        advanceTransaction(transaction)
    }

    /**
     * Premier users get IAP_DISABLED_FOR_USER reported and thrown. Otherwise the order is:
     * in-flight load, then cache, then a fresh fetch, connecting billing first if needed.
     */
    override suspend fun loadProducts(): List<IAPProduct> {
        val user = userManager.getUser(false)
        if (user?.isPremier == true) {
            val exception = IapException(BillingErrorCode.IAP_DISABLED_FOR_USER)
            reportError(exception)
            throw exception
        }

        return when {
            loading -> emptyList()
            // A cache hit republishes the products, so listeners get an event even without a new
            // query.
            products.isNullOrEmpty().not() -> {
                notifyProducts(products)
                products ?: emptyList()
            }

            else -> {
                loading = true
                when {
                    billingClientManager.isReady -> {
                        fetchProducts()
                    }

                    else ->
                        try {
                            // A connect that returns false yields an empty list without
                            // reportError.
                            if (billingClientManager.connect()) {
                                fetchProducts()
                            } else ArrayList()
                        } catch (e: Throwable) {
                            reportError(e)
                            ArrayList()
                        }

                }
            }
        }
    }

    /**
     * Runs on the IO scope and does not wait, so callers return before any resumed transaction
     * advances.
     */
    override fun resumePendingTransactions() {
        scope.launch {
            completePendingTransactions()
        }
    }

    /**
     * An unknown id is logged and ignored. Only a NOT_STARTED transaction gets the new activity
     * and a check for an owned purchase.
     */
    override suspend fun continuePurchase(activity: Activity, transactionId: String) {
        val activeTransaction = iapTransactionManager.findById(transactionId)
        if (activeTransaction == null) {
            DebugLog.logMessage(Log.ERROR, TAG, "Missing transaction for transactionId $transactionId!")
            return
        }
        // With a match, progress jumps to SKU_PRODUCT_PURCHASED. PurchasedProductHandler then
        // creates the order, and the billing flow is not launched again. When several purchases
        // match, the last one wins.
        if (activeTransaction.progress == ConsumeReason.NOT_STARTED) {
            activeTransaction.activity = activity
            val purchases = billingClientManager.restorePurchases()
            // Attach an existing purchase of this transaction's product
            for (purchase in purchases) {
                if (purchase.products.firstOrNull() == activeTransaction.iapProduct.productDetails.productId) {
                    activeTransaction.purchase = purchase
                    activeTransaction.progress = ConsumeReason.SKU_PRODUCT_PURCHASED
                }
            }
        }
        activeTransaction.workState = TransactionStatus.IN_PROGRESS
        processTransaction(activeTransaction)
    }

    /**
     * Cancelling children also stops the purchase-update collector, so observation is restarted
     * after the cancel and not before it.
     */
    override fun reset() {
        products = null
        loading = false
        iapTransactionManager.clear()
        scope.coroutineContext.cancelChildren()
        observeBillingState()
    }

    /**
     * The transaction is added and shown as purchasing before the conflict check, so a rejected
     * purchase still gets an id and events.
     */
    override suspend fun startPurchase(
        activity: Activity,
        product: IAPProduct,
        downloadInfo: DownloadInfo?
    ) {
        val user = userManager.getUser(false)
        val userId = user?.userId!!
        val transaction = IapTransaction(
            UUID.randomUUID().toString(),
            userId,
            product,
            downloadInfo
        )
        transaction.activity = activity
        transaction.workState = TransactionStatus.IN_PROGRESS
        iapTransactionManager.add(transaction)
        iapEventManager.onProgress(
            transaction.id,
            transaction.iapProduct,
            PurchaseProgress.PURCHASING_PRODUCT
        )

        // For example, if one earlier transaction is not fulfilled, the new one fails as
        // BILLING_PURCHASE_FAILED with ItemAlreadyOwnedException. That path completes the new
        // transaction and emits onError.
        if ((iapTransactionManager.getAll().any {
                transaction.id != it.id && !it.isFulfilled()
            })
        ) {
            handleTransactionFailure(
                transaction,
                IapException(
                    BillingErrorCode.BILLING_PURCHASE_FAILED,
                    ItemAlreadyOwnedException()
                )
            )
        } else {
            processTransaction(transaction)
        }
    }

    /**
     * The transaction id is taken from skuId. With no owned purchases the transaction is completed
     * directly, and an owned purchase it cannot fulfill throws instead.
     */
    @Throws(IapException::class)
    override suspend fun queryPurchase(skuId: String): Boolean {
        val activeTransaction = iapTransactionManager.findById(skuId)
        if (activeTransaction == null) {
            DebugLog.logMessage(Log.ERROR, TAG, "Missing transaction for transactionId $skuId!")
            return false
        }
        val purchases = billingClientManager.restorePurchases()
        if (purchases.isNotEmpty()) {
            if (!activeTransaction.canFulfill(purchases)) {
                throw IapException(
                    BillingErrorCode.BILLING_PURCHASE_FAILED,
                    ItemAlreadyOwnedException()
                )
            }
        }

        iapTransactionManager.complete(activeTransaction)
        return true
    }

    /**
     * Skipped when products or details are missing or the user is logged out. Each transaction
     * built by the billing repository from owned purchases is advanced in turn.
     */
    private suspend fun reconcileOwnedPurchases(
        skuProductDetails: List<IAPProduct>?,
        productDetails: List<ProductDetails>?
    ) {
        if (skuProductDetails == null || productDetails == null || userManager.isLoggedIn().not()) {
            return
        }

        val allPurchases = billingClientManager.processPurchases(skuProductDetails)
        for (transaction in allPurchases) {
            advanceTransaction(transaction)
        }
    }

    /**
     * Resumes only STOPPED transactions whose progress is one of the four listed steps. For
     * example, a transaction stopped at ORDER_CREATED resumes in CheckoutFulfiller.
     */
    private suspend fun completePendingTransactions() {
        val activeTransactions = ArrayList<IapTransaction>()
        // Iterates a copy, so transactions completed or added while processing don't change this
        // loop.
        activeTransactions.addAll(iapTransactionManager.getAll())
        for (transaction in activeTransactions) {
            if (listOf(
                    ConsumeReason.SKU_PRODUCT_PURCHASED,
                    ConsumeReason.ORDER_CREATED,
                    ConsumeReason.ORDER_FULFILLMENT_STARTED,
                    ConsumeReason.ORDER_FULFILLMENT_COMPLETED
                ).contains(transaction.progress) && transaction.workState == TransactionStatus.STOPPED
            ) {
                DebugLog.logMessage(
                    Log.INFO,
                    TAG,
                    "Completing transaction ${transaction.id} with order ID ${transaction.safeOrderId()}"
                )
                transaction.workState = TransactionStatus.IN_PROGRESS
                processTransaction(transaction)
            }
        }
    }

    /**
     * Forces the purchase-consuming step regardless of where the transaction stopped.
     */
    private suspend fun handleFulfillmentCompleted(transaction: IapTransaction) {
        transaction.progress = ConsumeReason.ORDER_FULFILLMENT_COMPLETED
        advanceTransaction(transaction)
    }

    /**
     * For each detail, the first product whose name, after a dot, ends the product id is used.
     * Details with no match are dropped. For example, id P.M.N matches the product named N.
     */
    private fun matchProductDetails(
        products: List<Product>?,
        productDetails: List<ProductDetails>?
    ): List<IAPProduct> {
        val iapProducts = ArrayList<IAPProduct>()
        productDetails?.forEach { detail ->
            val product = products?.find {
                detail.productId.endsWith(".${it.name}")
            }
            if (product != null) {
                iapProducts.add(IAPProduct(detail, product))
            }
        }
        return iapProducts
    }

    /**
     * The when covers ConsumeReason with no else branch, so a new reason needs its own handler
     * here. A fresh handler is built on each advance.
     */
    private fun createTransactionHandler(activeTransaction: IapTransaction): BasePurchaseManager =
        when (activeTransaction.progress) {
            ConsumeReason.NOT_STARTED -> {
                PurchaseFlow(
                    consumerPreferences,
                    billingClientManager
                )
            }

            ConsumeReason.SKU_PRODUCT_PURCHASED -> {
                PurchasedProductHandler(
                    consumerPreferences,
                    iapEventManager,
                    createOrderUseCase,
                    localeProvider
                )
            }

            ConsumeReason.ORDER_CREATED -> {
                CheckoutFulfiller(
                    consumerPreferences,
                    checkoutOrderUseCase,
                    iapEventManager
                )
            }

            ConsumeReason.ORDER_FULFILLMENT_STARTED -> {
                // Retries are reset every time this step's handler is created, for both the orphan
                // and the normal path.
                activeTransaction.fulfillmentRetries = 0
                when {
                    activeTransaction.isOrphan ->
                        OrderCompletionHandler(
                            consumerPreferences,
                            getOrderUseCase,
                            iapEventManager
                        )

                    else ->
                        OrderFulfillmentStartHandler(
                            consumerPreferences,
                            getOrderUseCase,
                            consumerAnalyticsManager,
                            iapEventManager
                        )
                }
            }

            ConsumeReason.CANNOT_RECOVER -> {
                IapPurchaseHandler(
                    consumerPreferences,
                    billingClientManager,
                    iapEventManager
                )
            }

            ConsumeReason.ORDER_FULFILLMENT_COMPLETED -> {
                PurchaseConsumer(
                    consumerPreferences,
                    billingClientManager,
                    iapEventManager
                )
            }

            ConsumeReason.LICENSED_MEDIA -> {
                MediaDownloadHandler(
                    consumerPreferences,
                    downloadManager,
                    iapEventManager
                )
            }

            ConsumeReason.SKU_PRODUCT_CONSUMED -> {
                LicenseCreateInteractor(
                    consumerPreferences,
                    consumerAnalyticsManager,
                    mediaLicenseEventManager,
                    licenseCreateUseCase,
                    iapEventManager
                )
            }

            ConsumeReason.DOWNLOADED_MEDIA -> {
                DownloadedMediaHandler(
                    consumerPreferences,
                    iapTransactionManager,
                    iapEventManager
                )
            }
        }

    /**
     * Builds package.mediaType.name; for package P, media name M and product N the key is P.M.N,
     * which matchProductDetails later finds by suffix.
     */
    private fun getProductKey(name: String, mediaType: MediaTypeEnum?) =
        "${resourceProvider.getPackageName()}.${mediaType?.getName()}.${name}"

    /**
     * If connect returns false the transaction is left as it is. Only an IapException from connect
     * goes to handleTransactionFailure, and other throwables propagate.
     */
    private suspend fun processTransaction(transaction: IapTransaction) {
        if (billingClientManager.isReady) {
            advanceTransaction(transaction)
            return
        }
        try {
            if (billingClientManager.connect()) {
                advanceTransaction(transaction)
            }
        } catch (cause: IapException) {
            handleTransactionFailure(transaction, cause)
        }
    }

    /**
     * For example, ORDER_CREATION_FAILED with an HttpConnectionException of status 404 is
     * retryable. The same error with status 500, or any BILLING_PURCHASE_FAILED, is not.
     */
    companion object {
        val TAG = "IAPManagerImpl::class.simpleName"

        // Order step failures whose HTTP cause carries a 4xx status
        fun isRetryableError(e: Throwable): Boolean =
            e is IapException &&
                    listOf(
                        BillingErrorCode.ORDER_CREATION_FAILED,
                        BillingErrorCode.ORDER_FULFILLMENT_START_FAILED,
                        BillingErrorCode.ORDER_FULFILLMENT_COMPLETION_FAILED
                    )
                        .contains(e.errorCode) &&
                    e.cause is HttpConnectionException &&
                    (e.cause as HttpConnectionException).getStatusCode() in 400..499
    }
}
