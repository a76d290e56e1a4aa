/*
 * Lists video licenses by tying the shared license-list logic to the VIDEO media type. It asks
 * each license request to include the media item and one extra video field. When a media
 * transaction is loaded, it fetches the video details and sends the result to observers through
 * downloadEvent; any failure goes to the error state.
 */
package app.core

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.miririx.api.studio.constants.ApiConstants
import com.miririx.api.studio.models.request.UserLicensesListRequest
import com.miririx.ui.enums.MediaTypeEnum
import com.miririx.ui.models.Video
import kotlinx.coroutines.launch

class VideoLicenseViewModel(
    getUserLicenseUseCase: GetUserLicenseUseCase,
    iapTransactionManager: IapTransactionManager,
    private val getMediaDetailsUseCase: GetMediaDetailsUseCase,
    override val mediaLicenseEventManager: MediaLicenseEventManager,
) : LicenseListViewModel(getUserLicenseUseCase, iapTransactionManager) {

    init {
        initialize()
    }

    override fun getMediaType(): MediaTypeEnum = MediaTypeEnum.VIDEO

    /**
     * The base request is copied, so its other fields stay as they are and only include and
     * videoFields are replaced.
     */
    override fun createLicensesRequest(size: Int): UserLicensesListRequest {
        val request = super.createLicensesRequest(size)
        return request.copy(include = listOf(ApiConstants.PARAM_VALUE_MEDIA_ITEM), videoFields = listOf("is_footage_select"))
    }

    val downloadEvent = MutableLiveData<Event<Video>>()

    override fun launchMediaLoad(mediaTransaction: MediaTransaction) {
        // The loading state is set before the coroutine starts, so observers see it before the
        // fetch begins.
        onLoadingState()
        viewModelScope.launch {
            try {
                // A missing mediaId is sent as an empty string. A non-Video result fails the cast,
                // and that error goes to onErrorState like any other load failure.
                val video = getMediaDetailsUseCase.fetchMedia(mediaTransaction.mediaId ?: "", MediaTypeEnum.VIDEO) as Video
                // viewModelScope runs on the main dispatcher, so setting value directly here is
                // allowed.
                downloadEvent.value = Event(video)
            } catch (e: Throwable) {
                onErrorState(e)
            }
        }
    }
}
