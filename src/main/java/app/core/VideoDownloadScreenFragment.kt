/*
 * Hosts the compose download screen for one video. newInstance stores the media id in the
 * arguments; createViewModel gets the view model through the fragment's ViewModelProvider and
 * selects that id; getContent hands the screen the view model together with callbacks to close and
 * to open links.
 */
package app.core

import android.os.Bundle
import androidx.compose.runtime.Composable
import androidx.lifecycle.ViewModelProvider
import com.miririx.common.analytics.ScreenAnalyticsContext
import com.miririx.ui.enums.MediaTypeEnum

/**
 * Fragment for handling video download screen.
 */
class VideoDownloadScreenFragment : BaseComposeFragment<VideoDownloadViewModel>() {

    companion object {
        fun newInstance(mediaId: String?): VideoDownloadScreenFragment {
            return VideoDownloadScreenFragment().apply {
                arguments = Bundle().apply {
                    putString("ARG_MEDIA_ID", mediaId)
                }
            }
        }
    }

    /**
     * Read from the arguments on each access. A fragment made without newInstance makes
     * requireArguments throw, and a null id fails at the !! check.
     */
    private val mediaId: String
        get() = requireArguments().getString("ARG_MEDIA_ID")!!

    override fun createViewModel(): VideoDownloadViewModel {
        // selectMedia runs on every createViewModel call, also when the provider returns a view
        // model kept from before the fragment was recreated.
        return ViewModelProvider(this, viewModelFactory)[VideoDownloadViewModel::class.java].also {
            it.selectMedia(mediaId)
        }
    }

    /**
     * The close callback acts like pressing back, and links open through UrlLauncher with no
     * chooser.
     */
    override fun getContent(): @Composable () -> Unit {
        return {
            VideoDownloadScreen(
                viewModel = viewModel,
                close = { requireActivity().onBackPressed() },
                openUrl = { url -> UrlLauncher.openUrl(requireContext(), url) },
            )
        }
    }

    override fun getAnalyticsContext(): ScreenAnalyticsContext? {
        return ScreenAnalyticsContext(AnalyticsScreen.ASSET_DOWNLOAD, MediaTypeEnum.VIDEO.getName())
    }
}
