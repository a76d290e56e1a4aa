/*
 * Adapts LicenseListFragment to images. The media type comes from the view model and long presses
 * are handed to it. A tap opens the details container with a one-item list starting at index 0.
 */
package app.core

import androidx.lifecycle.ViewModelProvider
import com.miririx.consumer.models.MediaDetailsItem
import com.miririx.ui.enums.MediaTypeEnum

/**
 * The licence history's image page (the history's tabs named it ImageDownloadFragment, which is
 * the image download screen): the user's image licences; a tap opens the image, a long press
 * downloads it again.
 */
class ImageLicenseListFragment : LicenseListFragment<MediaLicenseViewModel>() {

    override fun getMediaType(): MediaTypeEnum = viewModel.getMediaType()

    override fun onTransactionLongClicked(mediaTransaction: MediaTransaction) {
        viewModel.onTransactionLongClicked(mediaTransaction)
    }

    override fun onTransactionClicked(mediaTransaction: MediaTransaction) {
        // A transaction without a media id does nothing on tap.
        mediaTransaction.mediaId?.let {
            navigateTo(MediaDetailsContainerFragment.newInstance(listOf(MediaDetailsItem(it, MediaTypeEnum.IMAGE)), 0, true))
        }
    }

    /** The first page loads when the view model is new. */
    override fun createViewModel(): MediaLicenseViewModel =
        ViewModelProvider(this, viewModelFactory)[MediaLicenseViewModel::class.java].also {
            // ViewModelProvider returns the same instance while the fragment's store lives, so a
            // non-null state means the view model was set up before and is not set up again.
            if (it.viewState().value == null) it.initialize()
        }
}
