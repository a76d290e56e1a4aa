/*
 * Shows a terms-of-service prompt as a dialog fragment, turning the presenter's load state into
 * either an accept/decline dialog or an error dialog, and reports the user's choice through
 * setFragmentResult. Loading starts in onViewCreated, and each view state is also passed to render
 * on an activity-scoped LoadStateViewModel. Accept defers to the presenter, while decline and the
 * error dialog's OK finish at once with false. Each show first dismisses both dialogs, so at most
 * one is open.
 */
package app.core

import android.graphics.Typeface
import android.os.Bundle
import android.text.Spannable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.createViewModelLazy
import androidx.fragment.app.setFragmentResult
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.miririx.common.R
import com.miririx.common.analytics.ScreenAnalyticsContext
import com.miririx.mvp.R.layout

internal open class TermsOfServiceDialog : BaseStateDialogFragment<Any, TermsOfServiceViewModel>() {
    private var termsDialog: ErrorText? = null
    private var errorDialog: ErrorText? = null

    /**
     * Resolved against the activity's ViewModelStore, so this instance outlives the dialog and
     * lives as long as the activity's store.
     */
    private val viewModelDelegate = createViewModelLazy(
        LoadStateViewModel::class,
        { requireActivity().viewModelStore },
        { requireActivity().defaultViewModelCreationExtras },
        { requireActivity().defaultViewModelProviderFactory }
    )
    override val analyticsContext: ScreenAnalyticsContext?
        get() = null

    /**
     * requireArguments throws if no arguments were set; a missing key yields an empty string
     * instead.
     */
    private val tosUrl: String
        get() = requireArguments().getString(TOS_URL_BUNDLE_KEY, "")

    private val viewModel
        get() = viewModelDelegate.value

    override fun createViewModel(): TermsOfServiceViewModel {
        return ViewModelProvider(this, viewModelFactory)[TermsOfServiceViewModel::class.java]
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? = inflater.inflate(
        layout.mvp_state_view_dialog_ui,
        container,
        false
    )

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        presenter.load()
    }

    override fun onStartObserving() {
        super.onStartObserving()

        // Observed with viewLifecycleOwner, so emissions stop reaching onFinish once the view is
        // destroyed.
        LifecycleExtensions.observe(presenter.getTermsState(), viewLifecycleOwner, Observer(::onFinish))
    }

    override fun onViewStateChanged(viewState: LoadState<Any>) {
        super.onViewStateChanged(viewState)
        viewModel.render(viewState)
    }

    override fun onDataLoaded(data: Any) {
        dismissDialogs()
        // dismissDialogs has just nulled termsDialog, so showOrCreate receives null here.
        termsDialog = DialogUtils.showOrCreate(termsDialog) { buildTermsDialog() }
    }

    override fun onError(throwable: Throwable) {
        super.onError(throwable)
        dismissDialogs()
        errorDialog = DialogUtils.showOrCreate(errorDialog) { buildErrorDialog() }
    }

    private fun onFinish(isAccepted: Boolean) {
        dismissDialogs()

        // Reports the choice under TERMS_RESULT_KEY before dismissing; a listener for that key
        // reads TERMS_RESULT_IS_ACCEPTED_KEY.
        setFragmentResult(
            TERMS_RESULT_KEY,
            Bundle().apply {
                putBoolean(TERMS_RESULT_IS_ACCEPTED_KEY, isAccepted)
            }
        )

        dismiss()
    }

    private fun buildTermsDialog(): ErrorText {
        // The URL is substituted into the string resource first; then the result is parsed as
        // HTML, its spans are formatted and a bold typeface is applied.
        val tos = getString(R.string.common_terms_of_service_message, tosUrl)
            .toHtml()
            .let {
                (it as Spannable).formatSpans()
            }
            .applyTypeface(Typeface.DEFAULT_BOLD)

        return ErrorText.Builder(requireContext())
            .content(tos)
            .cancelable(false)
            .positiveText(R.string.common_accept)
            .onPositive(createAcceptListener())
            .negativeText(R.string.common_decline)
            .onNegative(createDeclineListener())
            .build()
    }

    private fun buildErrorDialog(): ErrorText {
        return ErrorText.Builder(requireContext())
            .content(R.string.common_general_error_message)
            .cancelable(false)
            .positiveText(R.string.common_ok)
            .onPositive(createOkListener())
            .build()
    }

    private fun createAcceptListener(): ErrorText.ButtonCallback = ErrorText.ButtonCallback { _, _ ->
        analytics.trackEvent(TrackingEvent.EVENT_PARAM_VALUE_ACCEPT, analyticsContext)
        // Accept does not finish here; completion arrives through presenter.getTermsState(), which calls
        // onFinish.
        presenter.accept()
    }

    private fun createDeclineListener(): ErrorText.ButtonCallback = ErrorText.ButtonCallback { _, _ ->
        analytics.trackEvent(TrackingEvent.EVENT_PARAM_VALUE_DECLINE, analyticsContext)
        // Declining finishes immediately with false, without asking the presenter.
        onFinish(false)
    }

    /**
     * The error path also reports false, so the result alone does not distinguish an error from a
     * decline.
     */
    private fun createOkListener(): ErrorText.ButtonCallback = ErrorText.ButtonCallback { _, _ ->
        onFinish(false)
    }

    /**
     * Dismisses both dialogs before clearing the fields, so no open dialog loses its only
     * reference.
     */
    private fun dismissDialogs() {
        termsDialog?.dismiss()
        errorDialog?.dismiss()

        termsDialog = null
        errorDialog = null
    }

    /**
     * Closes any open dialog when the view goes away.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        dismissDialogs()
    }

    companion object {
        const val TOS_URL_BUNDLE_KEY = "tos_url"

        const val TERMS_RESULT_KEY = "terms_of_service_result"
        const val TERMS_RESULT_IS_ACCEPTED_KEY = "is_accepted"

        /**
         * Stores the URL in the arguments bundle, where tosUrl reads it back.
         */
        fun create(tosUrl: String): TermsOfServiceDialog {
            return TermsOfServiceDialog().apply {
                arguments = Bundle().apply {
                    putString(TOS_URL_BUNDLE_KEY, tosUrl)
                }
            }
        }
    }
}
