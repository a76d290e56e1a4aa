/*
 * Broadcasts download status events for licensed content through one shared flow that collectors
 * read via events. The non-suspending emitters use tryEmit, which returns at once; with one extra
 * buffer slot and DROP_OLDEST, the oldest pending event is dropped when slow collectors fall
 * behind. The suspending variants use emit. Started and failed events carry a copy of the content,
 * while completed events carry the instance passed in.
 */
package app.core

import com.miririx.ui.models.LicensedContent
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow

class LicensedContentEmitter : MediaLicenseEventManager {
    // Create a shared data flow for broadcasting events
    private val eventFlow = MutableSharedFlow<DownloadEvent>(extraBufferCapacity = 1,  onBufferOverflow =  BufferOverflow.DROP_OLDEST)

    override val events: SharedFlow<DownloadEvent> = eventFlow


    override fun emitCompleted(licensedContent: LicensedContent) {
        // The flow keeps no replay, so an event emitted while nobody is collecting is lost.
        eventFlow.tryEmit(DownloadEvent(licensedContent, DownloadEvent.DownloadStatus.COMPLETED))
    }

    override fun emitFailed(licensedContent: LicensedContent, throwable: Throwable) {
        val withError = licensedContent.copy().apply {
            failedException = throwable
        }
        eventFlow.tryEmit(DownloadEvent(withError, DownloadEvent.DownloadStatus.FAILED))
    }

    override suspend fun emitStartedSuspend(licensedContent: LicensedContent) {
        eventFlow.emit(DownloadEvent(licensedContent.copy(), DownloadEvent.DownloadStatus.STARTED))
    }

    override suspend fun emitCompletedSuspend(licensedContent: LicensedContent) {
        eventFlow.emit(DownloadEvent(licensedContent, DownloadEvent.DownloadStatus.COMPLETED))
    }

    override fun emitStarted(licensedContent: LicensedContent) {
        eventFlow.tryEmit(DownloadEvent(licensedContent.copy(), DownloadEvent.DownloadStatus.STARTED))
    }

}
