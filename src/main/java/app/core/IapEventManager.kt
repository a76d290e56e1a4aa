/*
 * getFlow returns the MutableSharedFlow itself, so anyone holding it can emit into it as well as
 * collect. The on… methods carry the same data as the matching IapEvent classes.
 */
package app.core

import android.util.Log
import com.miririx.ui.models.MiniSubscription
import kotlinx.coroutines.flow.MutableSharedFlow

/**
 * Hands the in-app purchase events to the broadcasts and to the flow screens collect.
 */
interface IapEventManager {
    fun getFlow(): MutableSharedFlow<IapEvent>

    fun onError(transactionId: String, iapProduct: IAPProduct, error: IapException)

    fun onSubscription(transactionId: String, iapProduct: IAPProduct, subscription: MiniSubscription)

    fun onException(exception: Throwable)

    fun onProducts(productList: List<IAPProduct>?)

    fun onProgress(transactionId: String, iapProduct: IAPProduct, progress: PurchaseProgress)

    /**
     * By default a step is only logged, at INFO under IapManagerImpl's tag, as the transaction id
     * and the step type.
     */
    fun logEvent(transactionId: String, iapProduct: IAPProduct, type: IapEventType) {
        DebugLog.logMessage(Log.INFO, IapManagerImpl.TAG, "Transaction $transactionId: $type")
    }
}
