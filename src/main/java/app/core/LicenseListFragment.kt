/*
 * Shows one media type's license history as a paged list with swipe refresh, retry, empty, error
 * and disconnected states, plus dialogs for a re-download flow. Subclasses supply the media type
 * and handle taps on transactions. The view model supplies the pages and two observed states:
 * failed transactions and re-download progress. The binding, adapter and helper sit in nullable
 * fields behind non-null getters. Those getters throw if used before the field is assigned, or
 * after onDestroyView clears the binding. The download helper is created, given this fragment as
 * listener and started in onCreate, before the base onCreate runs.
 */
package app.core

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.StringRes
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.LinearLayoutManager
import com.miririx.common.analytics.ScreenAnalyticsContext
import com.miririx.consumer.R
import com.miririx.ui.enums.MediaTypeEnum

/**
 * LicenseListFragment is the base for the license history list of a single media type
 */
abstract class LicenseListFragment<ViewModel : LicenseListViewModel> : BaseListFragment<List<LicenseListItem>, ViewModel>(),
    DownloadHelper.Listener, CollectionsListHost {

    private var _binding: FragmentLicenseListBinding? = null
    val binding: FragmentLicenseListBinding
        get() = _binding!!
    private var _licensesAdapter: LicensesAdapter? = null
    val licensesAdapter: LicensesAdapter
        get() = _licensesAdapter!!
    private var _downloadHelper: DownloadHelper? = null
    val downloadHelper: DownloadHelper
        get() = _downloadHelper!!
    /**
     * Dialog references are kept so showOrCreate can work with the held dialog across repeated
     * states. They are dropped with the binding in onDestroyView.
     */
    private var preparingDialog: ErrorText? = null
    var licensingFailedDialog: ErrorText? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        // create the download helper and register this fragment as its listener
        _downloadHelper = createDownloadHelper(activity, this)
        downloadHelper.setListener(this)
        downloadHelper.start()

        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        _binding = FragmentLicenseListBinding.inflate(inflater, container, false)
        return binding.root
    }

    abstract fun getMediaType(): MediaTypeEnum

    // actions on a license transaction of the list that the subclass has to handle
    abstract fun onTransactionClicked(mediaTransaction: MediaTransaction)
    abstract fun onTransactionLongClicked(mediaTransaction: MediaTransaction)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupRecyclerView()
        setupListeners()
    }

    /**
     * A fresh adapter is built for every new view. Item taps are wired to the abstract transaction
     * handlers, and the base class pagination listener is attached before the adapter is set.
     */
    fun setupRecyclerView() {
        _licensesAdapter = LicensesAdapter()
        licensesAdapter.setItemListener(createItemListener())

        val layoutManager = LinearLayoutManager(context)
        binding.rvLicenses.layoutManager = layoutManager
        binding.rvLicenses.addOnScrollListener(createScrollListener(layoutManager))
        binding.rvLicenses.adapter = licensesAdapter
    }

    private fun setupListeners() {
        binding.swipeRefresh.apply {
            setOnRefreshListener { viewModel.reload() }
        }
        ErrorStateHelper.setRetryListener(binding.errorView, retryClickListener())
        ErrorStateHelper.setRetryListener(binding.disconnectedView, retryClickListener())
        // The failed purchases banner opens the failed purchase screen for this fragment's media
        // type.
        binding.tvFailedPurchases.setOnClickListener { requestDownload(getMediaType()) }
    }

    private fun retryClickListener() = View.OnClickListener { viewModel.reload() }

    /**
     * Loading shows the preparing dialog. Failure first dismisses both dialogs, then shows the
     * licensing failed one, so the preparing dialog never stays under it. Success shows the
     * started message and then closes any open dialog.
     */
    fun onReDownloadViewStateChanged(viewState: LoadState<*>) {
        when (viewState) {
            is LoadState.Loading -> {
                showPreparingDialog()
            }
            is LoadState.Failure -> {
                dismissDialogs()
                showLicensingFailedDialog()
            }
            is LoadState.Success -> {
                showDownloadStarted()
                dismissDialogs()
            }
            else -> {
                // other states need no dialog
            }
        }
    }

    override fun showPermissionDenied() {
        showMessage(getString(R.string.common_download_external_storage_permissions_denied), 1)
    }

    override fun setupObservers() {
        super.setupObservers()

        // observe whether at least one transaction has a failed state in history
        viewModel.failedTransactionState.observe(viewLifecycleOwner, this::trackFailedTransaction)

        // observe the re-download state to show the matching dialogs
        viewModel.reDownloadViewState.observe(viewLifecycleOwner) { state -> state?.let(this::onReDownloadViewStateChanged) }
    }

    override fun onResume() {
        super.onResume()
        // The check reads the backing field because the downloadHelper getter throws when the
        // field is null.
        if (_downloadHelper != null) {
            downloadHelper.resume()
        }
    }

    override fun onPause() {
        super.onPause()
        dismissDialogs()
    }

    override fun onStop() {
        super.onStop()
        viewModel.clearReDownloadState()
    }

    override fun onDownloadComplete() {
        // do nothing
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Only view-bound references are released here. The adapter is replaced the next time
        // setupRecyclerView runs.
        _binding = null
        preparingDialog = null
        licensingFailedDialog = null
    }

    /**
     * Adds this fragment's media type name as the asset type on the shared LICENSE_HISTORY context
     * each time it is requested.
     */
    override fun getAnalyticsContext(): ScreenAnalyticsContext {
        return analyticsContext
            .withAssetType(getMediaType().getName())
    }

    // override in subclasses to pass a specific downloadHelper type
    open fun createDownloadHelper(activity: FragmentActivity?, fragment: Fragment): DownloadHelper = DownloadHelper(activity, fragment)

    /**
     * Positions come from the view holder. A null item or a row without a media transaction is
     * ignored, so only real transactions reach the subclass handlers.
     */
    fun createItemListener(): LicenseItemViewHolder.Listener = object : LicenseItemViewHolder.Listener {
        override fun onItemLongClicked(i: Int) {
            val listItem = licensesAdapter.getItemAt(i)
            listItem?.mediaTransaction?.let { onTransactionLongClicked(it) }
        }

        override fun onItemClicked(i: Int) {
            val listItem = licensesAdapter.getItemAt(i)
            listItem?.mediaTransaction?.let { onTransactionClicked(it) }
        }
    }

    override fun createScrollListener(layoutManager: LinearLayoutManager): PaginationScrollListener =
        super.createScrollListener(layoutManager)

    override fun showEmpty() {
        clearScreen()
        ViewVisibilityHelper.show(binding.emptyView)
    }

    /**
     * NetworkException selects the disconnected view, and any other throwable selects the generic
     * error view. Both views share the same reload retry listener.
     */
    override fun showError(throwable: Throwable) {
        clearScreen()
        if (throwable is NetworkException) {
            ViewVisibilityHelper.show(binding.disconnectedView)
        } else {
            ViewVisibilityHelper.show(binding.errorView)
        }
    }

    /**
     * While a later page loads, only a footer loading item is added, and existing rows stay
     * visible. Otherwise the full-screen loader follows isLoading, and the list is hidden only on
     * the first page. For example, a finished second page (isLoading false, not the first page)
     * keeps the rows, hides the state views, stops the refresh spinner and removes the footer.
     */
    override fun showLoading(isLoading: Boolean) {
        if (isLoading && !viewModel.isFirstPage()) {
            licensesAdapter.showLoadingItem()
        } else {
            ViewVisibilityHelper.setVisible(binding.loadingView, isLoading)
            clearScreen(viewModel.isFirstPage())
            if (!isLoading) {
                binding.swipeRefresh.isRefreshing = false
                licensesAdapter.hideLoadingItem()
            }
        }
    }

    /**
     * By default the list is hidden together with the state views. Passing false keeps the rows on
     * screen, which showLoading does for pages after the first.
     */
    private fun clearScreen(hideContent: Boolean = true) {
        if (hideContent) {
            ViewVisibilityHelper.hide(binding.rvLicenses)
        }
        ViewVisibilityHelper.hide(binding.errorView)
        ViewVisibilityHelper.hide(binding.emptyView)
        ViewVisibilityHelper.hide(binding.disconnectedView)
    }

    override fun onViewModelError(): BaseViewModel3 = viewModel

    override fun onDataLoaded(data: List<LicenseListItem>) {
        clearScreen()
        ViewVisibilityHelper.show(binding.rvLicenses)
        licensesAdapter.submitList(data)
    }

    /**
     * When hosted inside LicenseHistoryFragment, the parent performs the navigation. Otherwise
     * this fragment navigates itself. A null media type is passed on to newInstance unchanged.
     */
    fun requestDownload(mediaType: MediaTypeEnum?) {
        val failedPurchaseFragment = FailedPurchaseFragment.newInstance(mediaType)
        val parentFragment = this.parentFragment
        if (parentFragment is LicenseHistoryFragment) {
            parentFragment.navigateTo(failedPurchaseFragment)
        } else {
            navigateTo(failedPurchaseFragment)
        }
    }

    fun showPreparingDialog() {
        // Returning early when the dialog is already showing keeps repeated Loading states from
        // reopening it. The builder lambda is handed to showOrCreate, and the result is stored for
        // later dismissal.
        if (preparingDialog?.isShowing == true) {
            return
        }
        preparingDialog =
            DialogUtils.showOrCreate(preparingDialog) { buildPreparingDialog() }
    }

    fun showDownloadStarted() {
        showMessage(getString(R.string.download_started), 0)
    }

    /**
     * Open so subclasses can present licensing failure differently. The default stores the result
     * of showOrCreate for later dismissal.
     */
    open fun showLicensingFailedDialog() {
        licensingFailedDialog = DialogUtils.showOrCreate(licensingFailedDialog) { buildMessageDialog(R.string.common_licensing_failed) }
    }

    /**
     * The dialog cannot be cancelled and has a single OK button, so the user must confirm it
     * explicitly.
     */
    fun buildMessageDialog(@StringRes contentRes: Int): ErrorText {
        return ErrorText.Builder(requireContext())
            .positiveText(com.miririx.common.R.string.common_ok)
            .content(contentRes)
            .cancelable(false)
            .build()
    }

    /**
     * An indeterminate progress dialog that cannot be cancelled. It stays until dismissDialogs
     * closes it on failure, success or pause.
     */
    fun buildPreparingDialog(): ErrorText {
        return ErrorText.Builder(requireContext())
            .content(R.string.download_preparing_download)
            .progress(true, 0)
            .progressIndeterminateStyle(false)
            .cancelable(false)
            .build()
    }

    fun dismissDialogs() {
        preparingDialog?.dismiss()
        licensingFailedDialog?.dismiss()
    }

    /**
     * Bound to the view model's failed transaction state: true shows the failed purchases banner,
     * and false hides it.
     */
    fun trackFailedTransaction(hasFailTransaction: Boolean) {
        ViewVisibilityHelper.setVisible(binding.tvFailedPurchases, hasFailTransaction)
    }

    companion object {
        /**
         * Created once, on first access, and shared by every instance of every subclass.
         */
        val analyticsContext: ScreenAnalyticsContext by lazy {
            ScreenAnalyticsContext(AnalyticsScreen.LICENSE_HISTORY, behavior = AnalyticsEvent.VIEWED_SCREEN_ON_RESUME)
        }
    }
}
