/*
 * Passes in-app purchase callbacks on two ways: each handler first notifies the broadcaster, then
 * emits a matching IapEvent into the shared flow that getFlow returns. The flow keeps no replay,
 * so events emitted while nothing collects are lost. Its one extra buffer slot drops the oldest
 * pending event, so tryEmit never suspends or fails.
 */
package app.core

import com.miririx.ui.models.MiniSubscription
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow

class IapEventEmitter(
    private val iapManagerBroadcaster: IapBroadcaster
) : IapEventManager {
    private val flow = MutableSharedFlow<IapEvent>(
        replay = 0,
        extraBufferCapacity = 1,
        onBufferOverflow = BufferOverflow.DROP_OLDEST
    )

    override fun getFlow() = flow

    override fun onError(
        transactionId: String,
        iapProduct: IAPProduct,
        error: IapException,
    ) {
        iapManagerBroadcaster.notifyPurchaseFailed(transactionId, iapProduct, error)
        getFlow().tryEmit(IapEvent.Error(transactionId, iapProduct, error))
    }

    override fun onSubscription(transactionId: String, iapProduct: IAPProduct, subscription: MiniSubscription) {
        iapManagerBroadcaster.notifyPurchaseSucceeded(transactionId, iapProduct, subscription)
        getFlow().tryEmit(IapEvent.Subscription(transactionId, iapProduct, subscription))
    }

    override fun onException(exception: Throwable) {
        iapManagerBroadcaster.notifyProductsLoadFailed(exception)
        getFlow().tryEmit(IapEvent.Exception(exception))
    }

    /**
     * The broadcaster receives the list exactly as given, possibly null, while the flow event gets
     * an empty list in place of null.
     */
    override fun onProducts(productList: List<IAPProduct>?) {
        iapManagerBroadcaster.notifyProductsLoaded(productList)
        getFlow().tryEmit(IapEvent.ProductsUpdated(productList ?: emptyList()))
    }

    override fun onProgress(
        transactionId: String,
        iapProduct: IAPProduct,
        progress: PurchaseProgress
    ) {
        iapManagerBroadcaster.notifyPurchaseProgress(transactionId, iapProduct, progress)
        getFlow().tryEmit(IapEvent.Progress(transactionId, iapProduct, progress))
    }
}
