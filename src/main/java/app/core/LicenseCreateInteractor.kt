/*
 * Consumes an in-app purchase transaction by licensing the purchased media. It builds request data
 * from the transaction, logs and announces the start, asks LicenseCreateUseCase for a license, and
 * turns the response into a ConsumeSuccess that carries a download URL. Any Throwable along the
 * way, including a response with no URL, is tracked, announced as failed, and returned as a
 * ConsumeFailure with MEDIA_LICENSING_FAILED.
 */
package app.core

import app.core.ConsumeResult.ConsumeFailure
import app.core.ConsumeResult.ConsumeSuccess
import com.miririx.api.studio.models.LicenseContent
import com.miririx.api.studio.models.response.LicenseCreateResponse

class LicenseCreateInteractor(
    private val consumerPreferences: ConsumerPreferences,
    private val consumerAnalyticsManager: AnalyticsManager,
    private val mediaLicenseEventManager: MediaLicenseEventManager,
    private val licenseCreateUseCase: LicenseCreateUseCase,
    private val iapEventManager: IapEventManager
) : BasePurchaseManager() {

    override fun preferences(): ConsumerPreferences {
        return consumerPreferences
    }

    override suspend fun consume(transaction: IapTransaction, error: IapException?): ConsumeResult {
        val requestData = LicenseRequestData(
            transaction.mediaId,
            transaction.mediaType,
            transaction.sizeType,
            transaction.fileType,
            transaction.licenseType,
            transaction.subscription.id
        )

        return try {

            iapEventManager.logEvent(
                transaction.id,
                transaction.iapProduct,
                IapEventType.LICENSING_MEDIA
            )
            mediaLicenseEventManager.emitStarted(LicensedContentMapper.toLicensedContent(requestData))
            // A single-item list requests one license for this transaction's media.
            val initRequest = mutableListOf<LicenseContent>(
                LicensedContentMapper.toLicenseContent(requestData)
            )

            val licensed =
                licenseCreateUseCase.createLicense(
                    false,
                    initRequest,
                )

            DebugLog.logMessage(4, IapManagerImpl.TAG, "Licensing succeeded for transactionId ${transaction.id}")
            toDownloadResult(transaction, licensed)
        } catch (e: Throwable) {

            // The content is rebuilt from the request data because no response may have arrived.
            val licensedContent = LicensedContentMapper.toLicensedContent(requestData)

            consumerAnalyticsManager.trackLicenseFailure(
                licensedContent,
                true,
                e
            )
            mediaLicenseEventManager.emitFailed(licensedContent, e)
            ConsumeFailure(
                ConsumeError(
                    BillingErrorCode.MEDIA_LICENSING_FAILED,
                    transaction,
                    IapException(BillingErrorCode.MEDIA_LICENSING_FAILED, e)
                )
            )
        }
    }

    /**
     * Only the first licensed item's downloadUrl goes into the result, but success analytics and
     * completion events go out for every item. An empty list or a null first URL throws before any
     * completion event is emitted.
     */
    private fun toDownloadResult(transaction: IapTransaction, response: LicenseCreateResponse): ConsumeSuccess {
        // Convert and broadcast licensed content
        val licensedContent = LicensedContentMapper.convert(response.licensedContent)
        return licensedContent.getOrNull(0)?.downloadUrl?.let { downloadUrl ->
            licensedContent.forEach {
                consumerAnalyticsManager.trackLicenseSuccess(it, true)
                mediaLicenseEventManager.emitCompleted(it)
            }

            return ConsumeSuccess(
                ConsumedPurchase(
                    transaction,
                    ConsumeReason.LICENSED_MEDIA,
                    downloadUrl
                )
            )
        } ?: throw IllegalStateException()
    }


}
