package app.core

import androidx.lifecycle.viewModelScope
import com.miririx.api.studio.models.request.UserLicensesListRequest
import com.miririx.ui.enums.MediaTypeEnum
import com.miririx.ui.models.Video
import kotlinx.coroutines.launch

class VideoLicenseViewModel(
    getUserLicenseUseCase: GetUserLicenseUseCase,
    iapTransactionManager: IapTransactionManager,
    private val getMediaDetailsUseCase: GetMediaDetailsUseCase,
    private val mediaLicenseEventManager: MediaLicenseEventManager,
) : LicenseViewModel(getUserLicenseUseCase, iapTransactionManager) {

    init {
        initialize()
    }

    override fun getMediaType(): MediaTypeEnum = MediaTypeEnum.VIDEO

    override fun getMediaLicenseEventManager() = mediaLicenseEventManager

    /**
     * Asks for each license's media and its is_footage_select field, so the result can carry video
     * data as well as license data.
     */
    override fun createLicensesRequest(size: Int): UserLicensesListRequest {
        val request = super.createLicensesRequest(size)
        request.setIncludeMedia(true)
        request.setVideoFields(ArrayHelper.listOf(arrayOf("is_footage_select")))
        return request
    }

    override val licenseLiveData = EventLiveData<Event<out Video>>()

    override fun launchMediaLoad(mediaTransaction: MediaTransaction) {
        showProgress()
        viewModelScope.launch {
            try {
                // A missing mediaId is sent as an empty string. A non-Video result fails the cast,
                // and that error goes to handleLicenseError like any other load failure.
                val video = getMediaDetailsUseCase.execute(mediaTransaction.mediaId ?: "", MediaTypeEnum.VIDEO) as Video
                licenseLiveData.publish(Event(video))
            } catch (e: Throwable) {
                handleLicenseError(e)
            }
        }
    }
}
