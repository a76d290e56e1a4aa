/*
 * Purchase-step events carry the transaction id and product so a follower can match them to one
 * purchase. Exception and ProductsUpdated carry neither, and PremierStatusChanged carries only the
 * new status.
 */
package app.core

import com.miririx.ui.models.MiniSubscription

/**
 * What the in-app purchase manager tells its followers.
 */
sealed class IapEvent {
    data class Error(val transactionId: String, val iapProduct: IAPProduct, val error: IapException) : IapEvent()
    data class Subscription(val transactionId: String, val iapProduct: IAPProduct, val subscription: MiniSubscription) : IapEvent()
    /**
     * Inside IapEvent the name Exception means this nested class, not kotlin.Exception.
     */
    data class Exception(val exception: Throwable) : IapEvent()
    data class ProductsUpdated(val products: List<IAPProduct>) : IapEvent()
    data class Progress(val transactionId: String, val iapProduct: IAPProduct, val progress: PurchaseProgress) : IapEvent()
    data class PremierStatusChanged(val isPremier: Boolean) : IapEvent()
}

/**
 * A step of a purchase worth a log line that has no progress broadcast.
 */
enum class IapEventType { LICENSING_MEDIA }
