/*
 * Takes a transaction whose store purchase is done and creates the matching order on the server.
 * It builds a single-item pack order from the transaction's product, with the currency from the
 * store offer and the country from the current locale. The order call's DataState is then turned
 * into a ConsumeResult.
 */
package app.core

import com.miririx.api.studio.enums.ProductTypeEnum
import com.miririx.api.studio.models.OrderCreateItem
import com.miririx.api.studio.models.OrderCreateItemProduct
import com.miririx.api.studio.models.request.CreateOrderRequest
import com.miririx.common.models.DataState

/**
 * After the store purchase: an order for the pack, in the store's currency and the user's country.
 */
class PurchasedProductHandler(
    private val consumerPreferences: ConsumerPreferences,
    private val iapEventManager: IapEventManager,
    private val createOrderUseCase: OrderCreator,
    private val localeProvider: LocaleProvider,
) : BasePurchaseManager() {

    override fun preferences(): ConsumerPreferences = consumerPreferences

    override suspend fun consume(transaction: IapTransaction, error: IapException?): ConsumeResult {
        val product = transaction.iapProduct
        // currency is null when the product has no one-time offer details, and the request is
        // still sent with it.
        val request = CreateOrderRequest.create(
            currency = product.productDetails.oneTimePurchaseOfferDetails?.priceCurrencyCode,
            country = localeProvider.getLocale().country,
            items = listOf(OrderCreateItem(OrderCreateItemProduct(ProductTypeEnum.PACK, product.sstkProduct.id))),
        )
        // On success it records ORDER_CREATED with the new order id. That id is asserted non-null,
        // so an order without one throws rather than returning a failure. On error it wraps the
        // server error as ORDER_CREATION_FAILED, with the transaction attached.
        return when (val order = createOrderUseCase.createOrder(request)) {
            is DataState.Success -> ConsumeResult.ConsumeSuccess(ConsumedPurchase(transaction, ConsumeReason.ORDER_CREATED, order.data.id!!))
            is DataState.Error -> ConsumeResult.ConsumeFailure(ConsumeError(BillingErrorCode.ORDER_CREATION_FAILED, transaction, order.error))
        }
    }
}
