/*
 * Shows the failed-purchase Compose screen, backed by a MediaBrowseFragmentBase presenter.
 * createViewModel builds that presenter and gives it the media type read from the fragment
 * arguments. The screen's callbacks open media details, show the terms-of-service dialog or go
 * back. A true acceptance result from that dialog calls onTermsAccepted. An activity-scoped
 * LoadStateViewModel forwards loading and success states to the presenter while the view exists.
 */
package app.core

import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.setFragmentResultListener
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.miririx.api.web.consumer.http.UrlBuilder
import com.miririx.common.analytics.ScreenAnalyticsContext
import com.miririx.consumer.models.MediaDetailsItem
import com.miririx.ui.enums.MediaTypeEnum

class FailedPurchaseFragment : BaseComposeFragment<MediaBrowseFragmentBase>(), IapDialogListener {

    /**
     * Scoped to the host activity through activityViewModels, so it outlives this fragment's view.
     */
    private val viewModel2: LoadStateViewModel by activityViewModels()
    override fun getContent(): @Composable () -> Unit = {
            val presenter = viewModel
            val onMediaSelected = remember(this) { { s: String, isVideo: Boolean -> openMediaDetails(s, if (isVideo) MediaTypeEnum.VIDEO else MediaTypeEnum.IMAGE) } }
            val onLicenseClicked = remember(this) { { showLicenseDialog() } }
            val upPressed = remember(this) { { requireActivity().onBackPressed() } }

            FailedPurchaseScreen(
                presenter,
                itemClick = onMediaSelected,
                showTermsOfService = onLicenseClicked,
                close = upPressed
            )
        }

    companion object {
        /**
         * The media type is stored under "media_type". A null argument is stored as null, and
         * getMediaType later returns null for it.
         */
        fun newInstance(mediaType: MediaTypeEnum?): FailedPurchaseFragment {
            val fragment = FailedPurchaseFragment()
            fragment.arguments = Bundle().apply {
                putSerializable("media_type", mediaType)
            }

            return fragment
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Observing with viewLifecycleOwner ties updates to the view's lifetime. Any LoadState
        // other than Loading or Success is ignored.
        viewModel2.loadState.observe(viewLifecycleOwner, Observer { uiEvent: LoadState<*> ->
            when (uiEvent) {
                is LoadState.Loading -> viewModel.onLoading()
                is LoadState.Success<*> -> viewModel.onLoadSuccess()
                else -> {}
            }
        })
    }

    override fun onDialogCancelled(iapDialogType: ErrorDialogType): Boolean {
        return viewModel.handleIapDialog(iapDialogType)
    }

    override fun onDialogAction(iapDialogType: ErrorDialogType, dialog: ErrorText, action: IapDialogAction): Boolean {
        // Every dialog action returns false here without doing anything.
        return false
    }

    override fun createViewModel(): MediaBrowseFragmentBase {
        // The presenter is scoped to this fragment and receives its media type right after it is
        // obtained from the provider.
        val presenter = ViewModelProvider(this, viewModelFactory).get(MediaBrowseFragmentBase::class.java)
        presenter.setMediaType(getMediaType())
        return presenter
    }

    override fun getAnalyticsContext(): ScreenAnalyticsContext? = null

    private fun openMediaDetails(mediaId: String, mediaType: MediaTypeEnum) {
        val fragment = MediaDetailsContainerFragment.newInstance(
                mutableListOf(MediaDetailsItem(mediaId, mediaType))
        )
        openFragment(fragment)
    }

    private fun showLicenseDialog() {
        // The license URL is built from the language part of the device locale, such as "en".
        val dialog = TermsOfServiceDialog.create(
                UrlBuilder.buildConsumerWebsiteLicenseUrl(
                        LocaleProvider(requireContext()).getLocale().language
                )
        )
        // The result listener is registered before the dialog is shown, so a result arriving under
        // this key reaches termsOfServiceResultListener.
        setFragmentResultListener("terms_of_service_result", termsOfServiceResultListener())
        dialog.show(parentFragmentManager, "TermsOfServiceAgreementFragment")
    }

    private fun termsOfServiceResultListener(): (String, Bundle) -> Unit = { requestKey, bundle ->
        if (requestKey == "terms_of_service_result" && bundle.getBoolean("is_accepted")) {
            viewModel.onTermsAccepted(requireActivity())
        }
    }

    @Suppress("DEPRECATION")
    private fun getMediaType(): MediaTypeEnum? {
        val bundle = requireArguments()
        // API 33 and above use the typed getSerializable. Older versions use the untyped call with
        // a safe cast, so a value of another type gives null.
        return if (Build.VERSION.SDK_INT >= 33) {
            bundle.getSerializable("media_type", MediaTypeEnum::class.java)
        } else {
            bundle.getSerializable("media_type") as? MediaTypeEnum
        }
    }

}
