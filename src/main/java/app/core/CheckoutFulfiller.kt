/*
 * Completes a Google Play purchase by checking out its order with the backend. consume reports a
 * progress event, stores a Base64 receipt on the transaction and, if canProceed allows the
 * fulfillment step, sends a checkout request carrying that receipt. If the step is refused, it
 * waits three seconds and fails with the base class's failureCause. Any throwable from these steps
 * becomes an ORDER_FULFILLMENT_START_FAILED result, so callers get a ConsumeResult rather than an
 * exception.
 */
package app.core

import android.util.Base64
import com.android.billingclient.api.Purchase
import com.miririx.api.studio.enums.OrderStatusEnum
import com.miririx.api.studio.enums.PaymentServiceEnum
import com.miririx.api.studio.models.OrderExternalPayment
import com.miririx.api.studio.models.request.OrderCheckoutRequest
import kotlinx.coroutines.delay
import org.json.JSONObject
import java.nio.charset.StandardCharsets

class CheckoutFulfiller(
   private val consumerPreferences: ConsumerPreferences,
   private val checkoutOrderUseCase: CheckoutOrderUseCase,
   private val iapEventManager: IapEventManager
) : BasePurchaseManager() {
   override suspend fun consume(purchase: IapTransaction, exception: IapException?): ConsumeResult {
      try {
         // Orphaned purchases are not reported as a new fulfillment step
         if (!purchase.isOrphan) {
            iapEventManager.onProgress(purchase.id, purchase.iapProduct, PurchaseProgress.STARTING_ORDER_FULFILLMENT)
         }

         // The receipt is stored before the gate check, so the transaction keeps it even when the
         // step is refused.
         purchase.receipt = encodePurchase(purchase.purchase)
         if (canProceed(PurchaseProgress.STARTING_ORDER_FULFILLMENT)) {
            return checkoutOrder(purchase)
         } else {
            // The three-second pause only delays the failure result.
            delay(3000L)
            val error = ConsumeError(BillingErrorCode.ORDER_FULFILLMENT_START_FAILED, purchase, this.failureCause())
            return ConsumeResult.ConsumeFailure(error)
         }
      } catch (t: Throwable) {
         val error = ConsumeError(BillingErrorCode.ORDER_FULFILLMENT_START_FAILED, purchase, t)
         return ConsumeResult.ConsumeFailure(error)
      }
   }

   private suspend fun checkoutOrder(purchase: IapTransaction): ConsumeResult {
      // The order id ties the checkout to the existing order, and the payment service is always
      // Google Play.
      val request = OrderCheckoutRequest.create(
         purchase.orderId,
         externalPayment = OrderExternalPayment(PaymentServiceEnum.GOOGLE_PLAY, purchase.receipt)
      )

      val response = checkoutOrderUseCase.execute(request)

      // PENDING is treated as success because the result only records that fulfillment has
      // started.
      return when (response.status) {
         OrderStatusEnum.SUCCESS, OrderStatusEnum.PENDING -> {
            ConsumeResult.ConsumeSuccess(ConsumedPurchase(purchase, ConsumeReason.ORDER_FULFILLMENT_STARTED))
         }
         else -> {
            val error = ConsumeError(
               BillingErrorCode.ORDER_FULFILLMENT_START_FAILED,
               purchase,
               IllegalStateException("Invalid order checkout response: checkout failed")
            )
            ConsumeResult.ConsumeFailure(error)
         }
      }
   }

   // Base64 of a JSON object holding the purchase data and its signature
   private fun encodePurchase(purchase: Purchase): String {
      // originalJson is parsed and nested as an object, not a string, so the data is not escaped
      // in the output. Malformed JSON throws JSONException, which consume catches.
      val receipt = JSONObject()
      receipt.put("data", JSONObject(purchase.originalJson))
      receipt.put("signature", purchase.signature)
      val json = receipt.toString()
      val bytes = json.toByteArray(StandardCharsets.UTF_8)

      // NO_WRAP leaves out line breaks, so the receipt is one unbroken string.
      return Base64.encodeToString(bytes, Base64.NO_WRAP)
   }

   override fun preferences(): ConsumerPreferences {
      return consumerPreferences
   }

   companion object
}
