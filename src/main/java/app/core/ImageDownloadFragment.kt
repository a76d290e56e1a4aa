/*
 * Hosts the image download screen in a Compose fragment. newInstance stores the media id in the
 * arguments bundle. createViewModel reads the id back and passes it to the view model through
 * selectMedia before the screen renders. getContent connects the close and URL-opening callbacks
 * to the host activity and context.
 */
package app.core

import android.os.Bundle
import androidx.compose.runtime.Composable
import androidx.lifecycle.ViewModelProvider
import com.miririx.common.analytics.ScreenAnalyticsContext
import com.miririx.ui.enums.MediaTypeEnum

/**
 * Fragment for handling image download screen.
 */
class ImageDownloadFragment : BaseComposeFragment<LicenseDownloadViewModel>() {
    
    companion object {
        fun newInstance(mediaId: String?): ImageDownloadFragment {
            return ImageDownloadFragment().apply {
                arguments = Bundle().apply {
                    putString("ARG_MEDIA_ID", mediaId)
                }
            }
        }
    }
    
    /**
     * The id is read from the arguments each time it is accessed, and the non-null assertion
     * throws if the id was never stored.
     */
    private val mediaId: String
        get() = requireArguments().getString("ARG_MEDIA_ID")!!
    
    override fun createViewModel(): LicenseDownloadViewModel {
        // selectMedia runs on every createViewModel call, including when the provider returns a
        // view model it already holds.
        return ViewModelProvider(this, viewModelFactory)[LicenseDownloadViewModel::class.java].also {
            it.selectMedia(mediaId)
        }
    }
    
    override fun getContent(): @Composable () -> Unit {
        return {
            ImageDownloadScreen(
                viewModel = viewModel,
                close = { requireActivity().onBackPressed() },
                openUrl = { url -> UrlLauncher.openUrl(requireContext(), url) },
            )
        }
    }
    
    override fun getAnalyticsContext(): ScreenAnalyticsContext? {
        return ScreenAnalyticsContext(AnalyticsScreen.ASSET_DOWNLOAD, MediaTypeEnum.IMAGE.getName())
    }
}
