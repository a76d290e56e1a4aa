/*
 * Licenses photos. For each transaction it first announces the content as started through the
 * event manager, then builds a license request and runs the download use case. Each emitted
 * process state is routed to the loading, error or completion handler. The work runs in
 * viewModelScope, so it is cancelled when the view model is cleared.
 */
package app.core

import androidx.lifecycle.viewModelScope
import com.miririx.api.studio.enums.MediaTypeEnum as StudioMediaTypeEnum
import com.miririx.api.studio.models.LicenseContent
import com.miririx.api.studio.models.request.LicenseCreateRequest
import com.miririx.ui.enums.MediaTypeEnum
import com.miririx.ui.models.LicensedContent
import kotlinx.coroutines.launch

/**
 * Handles photo media licensing and emits events via the manager.
 */
open class MediaLicenseViewModel(
    userLicenseUseCase: GetUserLicenseUseCase,
    iapTransactionManager: IapTransactionManager,
    private val downloadMediaLicenseUseCase: DownloadMediaLicenseUseCase,
    override val mediaLicenseEventManager: MediaLicenseEventManager,
) : LicenseListViewModel(userLicenseUseCase, iapTransactionManager) {

    /**
     * Fixes this view model's media type to photos.
     */
    override fun getMediaType() = MediaTypeEnum.PHOTO

    override fun createLicense(mediaTransaction: MediaTransaction) {
        viewModelScope.launch {
            // Emitting first lets listeners learn of the start before any download state arrives.
            sendLicensedContent(mediaTransaction)
            val request = buildLicenseRequest(mediaTransaction)
            // Collecting suspends until the flow ends, and states are handled in the order they
            // are emitted.
            downloadMediaLicenseUseCase(request).collect { state ->
                when (state) {
                    is ProcessState.Loading -> onLoadingState()
                    is ProcessState.Error -> onErrorState(state.throwable)
                    // Completed is matched as a single object, while the other states are matched
                    // by type.
                    ProcessState.Completed -> onCompletedState()
                }
            }
        }
    }

    /**
     * Build [LicenseCreateRequest] from [MediaTransaction].
     */
    private fun buildLicenseRequest(transaction: MediaTransaction) = LicenseCreateRequest(
        content = arrayListOf(
            LicenseContent(
                transaction.mediaId!!,
                StudioMediaTypeEnum.PHOTO,
                LicensedContentMapper.toStudioSize(transaction.sizeType)!!,
                LicensedContentMapper.toStudioFormat(transaction.fileType)!!,
                LicenseTypeMapper.toStudioLicenseType(transaction.licenseType)!!,
                null,
            ),
        ),
    )

    /**
     * Passes information about the media to be licensed to the event manager.
     */
    private suspend fun sendLicensedContent(transaction: MediaTransaction) {
        // Suspends until the manager takes the started event. The event carries the transaction's
        // own UI-level values, not the studio values used in the request.
        mediaLicenseEventManager.emitStartedSuspend(
            LicensedContent(
                transaction.mediaId,
                transaction.mediaType,
                transaction.sizeType,
                transaction.fileType,
                null,
                transaction.licenseType,
                true,
            ),
        )
    }
}
