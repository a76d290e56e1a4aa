/*
 * consume parses the transaction's download URL and enqueues it, titled with the last path
 * segment, with a notification that stays after completion. It broadcasts the returned download id
 * through a LocalBroadcastManager on the app context and returns a success with reason
 * DOWNLOADED_MEDIA. Any throwable along the way becomes a failure carrying MEDIA_LICENSING_FAILED
 * and the cause rather than escaping, for example a URI that DownloadManager refuses.
 */
package app.core

import android.app.DownloadManager
import android.net.Uri
import androidx.localbroadcastmanager.content.LocalBroadcastManager

/**
 * After licensing: the licensed file is handed to Android's DownloadManager, and the started
 * download announced as a subscription's is.
 */
class MediaDownloadHandler(
    private val consumerPreferences: ConsumerPreferences,
    private val downloadManager: DownloadManager,
    private val iapEventManager: IapEventManager,
) : BasePurchaseManager() {

    override fun preferences(): ConsumerPreferences = consumerPreferences

    override suspend fun consume(transaction: IapTransaction, error: IapException?): ConsumeResult = try {
        val uri = Uri.parse(transaction.mediaDownloadUrl)
        val id = downloadManager.enqueue(
            DownloadManager.Request(uri)
                .setTitle(uri.lastPathSegment)
                .setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED)
        )
        DownloadNotifier(LocalBroadcastManager.getInstance(consumerPreferences.appContext)).sendDownloadStarted(id)
        ConsumeResult.ConsumeSuccess(ConsumedPurchase(transaction, ConsumeReason.DOWNLOADED_MEDIA))
    } catch (t: Throwable) {
        ConsumeResult.ConsumeFailure(ConsumeError(BillingErrorCode.MEDIA_LICENSING_FAILED, transaction, t))
    }
}
