/*
 * Builds a cold flow: nothing is licensed until it is collected, and each collector runs the whole
 * sequence again. One licence call covers all the requested content. Each licensed item's url is
 * then enqueued in turn, and every download id goes to DownloadNotifier.
 */
package app.core

import android.app.DownloadManager
import android.content.Context
import android.net.Uri
import com.miririx.api.studio.models.request.LicenseCreateRequest
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/**
 * Licenses what the request names and hands each licensed file's url to Android's DownloadManager;
 * each started download is announced by the notifier. Emits Loading, then Completed or Error.
 */
class DownloadMediaLicenseUseCase(
    private val context: Context,
    private val licenseCreateUseCase: LicenseCreateUseCase,
    private val downloadNotifier: DownloadNotifier,
) {
    operator fun invoke(request: LicenseCreateRequest): Flow<ProcessState> = flow {
        emit(ProcessState.Loading)
        try {
            val licensed = licenseCreateUseCase.createLicense(request.shouldRelicense, request.content).licensedContent
            val urls = licensed.mapNotNull { it.downloadUrl }
            // Items without a url are dropped. If none are left, the IllegalStateException is
            // caught below and emitted as Error.
            check(urls.isNotEmpty()) { "no download url in the licence" }
            val downloads = context.getSystemService(DownloadManager::class.java)
            for (url in urls) {
                val uri = Uri.parse(url)
                // The title is the url's last path segment, so a url ending in /files/photo.jpg
                // gets the title photo.jpg.
                val id = downloads.enqueue(
                    DownloadManager.Request(uri)
                        .setTitle(uri.lastPathSegment)
                        .setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED)
                )
                downloadNotifier.sendDownloadStarted(id)
            }
        } catch (t: Throwable) {
            // A failure after some enqueues still ends with Error, and the downloads already
            // enqueued keep running.
            emit(ProcessState.Error(t))
            return@flow
        }
        emit(ProcessState.Completed)
    }
}
