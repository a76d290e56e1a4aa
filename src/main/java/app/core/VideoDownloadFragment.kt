/*
 * Video list screen built on LicenseListFragment, with long presses handled by
 * VideoLicenseViewModel. A tap opens video details, a download event from the view model starts
 * DownloadActivity for that video, and a failed licensing attempt shows a download-failed dialog.
 */
package app.core

import androidx.lifecycle.ViewModelProvider
import com.miririx.consumer.R
import com.miririx.consumer.activities.DownloadActivity
import com.miririx.consumer.models.MediaDetailsItem
import com.miririx.ui.enums.MediaTypeEnum
import com.miririx.ui.models.Video

class VideoDownloadFragment : LicenseListFragment<VideoLicenseViewModel>() {

    override fun getMediaType(): MediaTypeEnum = MediaTypeEnum.VIDEO

    override fun onTransactionLongClicked(mediaTransaction: MediaTransaction) {
        viewModel.onTransactionLongClicked(mediaTransaction)
    }

    override fun onTransactionClicked(mediaTransaction: MediaTransaction) {
        // A transaction without a mediaId does nothing when tapped.
        mediaTransaction.mediaId?.let {
            navigateTo(MediaDetailsContainerFragment.newInstance(listOf(MediaDetailsItem(it, MediaTypeEnum.VIDEO)), 0, true))
        }
    }

    override fun setupObservers() {
        super.setupObservers()
        // The cast to Video throws if the event holds another type, and tying the observer to
        // viewLifecycleOwner stops delivery once the view is destroyed.
        LifecycleExtensions.observe(viewModel.downloadEvent, viewLifecycleOwner) { video -> startDownloadActivity(video as Video) }
    }

    override fun showLicensingFailedDialog() {
        licensingFailedDialog =
            DialogUtils.showOrCreate(licensingFailedDialog) { buildMessageDialog(R.string.common_download_failed) }
    }

    override fun createViewModel(): VideoLicenseViewModel {
        return ViewModelProvider(this, viewModelFactory)[VideoLicenseViewModel::class.java]
    }

    private fun startDownloadActivity(video: Video) {
        startActivity(DownloadActivity.createIntent(requireContext(), video))
    }
}
