/*
 * Runs the consume step for an IAP transaction. After an optional 2-second wait, it reports
 * COMPLETING_ORDER_FULFILLMENT progress and uses isAtProgress to check whether that stage is
 * current. If it is, the order is looked up by orderId and the lookup result is mapped to a
 * ConsumeResult. If it is not, a ConsumeFailure is returned after a further 3-second wait, with
 * lastError() as its cause.
 */
package app.core

import com.miririx.common.models.DataState
import kotlinx.coroutines.delay

class OrderCompletionHandler(
  private val consumerPreferences: ConsumerPreferences,
  private val getOrderUseCase: KeyValueLoader,
  private val iapEventManager: IapEventManager,
) : BasePurchaseManager() {

  override fun preferences(): ConsumerPreferences = consumerPreferences

  override suspend fun consume(
    transaction: IapTransaction,
    error: IapException?,
  ): ConsumeResult {
    // The initial wait is skipped when delays are disabled.
    if (!BasePurchaseManager.isDelayDisabled()) {
      delay(2000L)
    }

    // Orphan transactions skip the progress report, but the isAtProgress check below still runs
    // for them.
    if (!transaction.isOrphan)
      iapEventManager.onProgress(transaction.id, transaction.iapProduct, PurchaseProgress.COMPLETING_ORDER_FULFILLMENT)

    val completingOrderFulfillment = isAtProgress(
      target = PurchaseProgress.COMPLETING_ORDER_FULFILLMENT,
    )

    // With delays enabled, the failure path waits 2000 + 3000 = 5000 ms in total before returning.
    return if (completingOrderFulfillment) {
      checkLicensing(transaction)
    } else {
      delay(3000L)
      ConsumeResult.ConsumeFailure(
        error = ConsumeError(
          errorCode = BillingErrorCode.ORDER_FULFILLMENT_COMPLETION_FAILED,
          transaction = transaction,
          cause = lastError(),
        ),
      )
    }
  }

  /**
   * Both outcomes use ORDER_FULFILLMENT_COMPLETION_FAILED as the top-level code. The Error branch
   * keeps the lookup's own error as the cause.
   */
  private suspend fun checkLicensing(transaction: IapTransaction) =
    when (val licenseCheck = getOrderUseCase.resolveValue(transaction.orderId)) {
      is DataState.Success -> ConsumeResult.Unrecoverable(
        error = ConsumeError(
          errorCode = BillingErrorCode.ORDER_FULFILLMENT_COMPLETION_FAILED,
          transaction = transaction,
          cause = IapException(
            errorCode = BillingErrorCode.MEDIA_LICENSING_FAILED,
            throwable = LicensingError(),
          ),
        ),
        transaction = transaction,
      )

    is DataState.Error -> ConsumeResult.ConsumeFailure(
      error = ConsumeError(
        errorCode = BillingErrorCode.ORDER_FULFILLMENT_COMPLETION_FAILED,
        transaction = transaction,
        cause = licenseCheck.error,
      ),
    )
  }
}
