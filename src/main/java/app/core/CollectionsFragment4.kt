/*
 * Shows the user's collections in a bottom sheet and adds one media item, named by the fragment
 * arguments, to whichever collection is picked. onViewCreated builds the adapter, list and click
 * listeners, then either sends a signed-out user to sign-in or asks the view model for page 0. The
 * overrides setLoading, bindData and onError switch between the list, the loader, the error view
 * and the disconnected view. Picking a row, or a successful collection result, calls
 * addMediaToCollection, and the add result dismisses the sheet.
 */
package app.core

import android.app.Dialog
import android.content.res.Configuration
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.FrameLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.miririx.common.analytics.ScreenAnalyticsContext
import com.miririx.common.models.DataResult
import com.miririx.consumer.activities.MainActivity
import com.miririx.consumer.activities.SignInUpHomeActivity
import com.miririx.ui.R
import com.miririx.ui.enums.MediaTypeEnum
import com.miririx.ui.models.MyCollection

/**
 * Bottom sheet listing the user's collections; picking one adds the media item given in
 * the arguments (`"MEDIA_ID_ARG"`, `"MEDIA_TYPE_ARG"`) to that collection.
 */
open class CollectionsFragment4 : MvvmBottomSheet<List<MyCollection>, DamCollectionViewModel>(), CollectionsListHost, CollectionDialogController.CollectionDialogListener, BottomSheetHost {
    lateinit var adapter: CollectionAdapter
    lateinit var binding: DamCollectionChooserBinding
    private var collectionsHelper: CollectionDialogController? = null
    /**
     * Falls back to an empty id when the arguments or the key are missing.
     */
    private val mediaId: String get() = arguments?.getString("MEDIA_ID_ARG") ?: ""

    /**
     * The typed getSerializable overload only exists from API 33, so older releases use the
     * untyped call with a safe cast; a missing or wrong-typed value becomes IMAGE.
     */
    private val mediaType: MediaTypeEnum get() = (arguments?.let { if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) it.getSerializable("MEDIA_TYPE_ARG", MediaTypeEnum::class.java) else it.getSerializable("MEDIA_TYPE_ARG") as? MediaTypeEnum }) ?: MediaTypeEnum.IMAGE

    /**
     * Retry reloads only while connected; otherwise the click does nothing and the current error
     * view stays.
     */
    private fun onRetryClicked(view: View) { if(NetworkUtils2.isConnected(requireContext())) vm.loadPage(0) }
    private fun onCloseClicked(view: View) { dismiss() }
    private fun onDismissRequested() { dismiss() }

    private fun handleResult(dataResult: DataResult<*>) {
        // The success payload is cast to String and used as a collection id, so the media item
        // goes straight into that collection without a second pick.
        if(dataResult is DataResult.Success) loadCollection(dataResult.data as String)
        else if(dataResult is DataResult.Error) onError(dataResult.error)
    }

    fun loadCollection(collectionId: String) { vm.addMediaToCollection(mediaId, mediaType, collectionId) }
    private fun initAdapter() { adapter = CollectionAdapter().apply { setListener(createAdapterListener()) } }
    fun setupClickListeners() = with(binding) { closeButton.setOnClickListener(::onCloseClicked); ErrorStateHelper.setRetryListener(stateDisconnected, createRetryListener()); ErrorStateHelper.setRetryListener(errorView, createRetryListener()) }
    fun setupRecyclerView() {
        binding.rvCollections.addItemDecoration(SpacingItemDecoration(LinearSpacing(1, context?.resources?.getDimensionPixelSize(R.dimen.margin_small_3) ?: 0)))
        val lm = LinearLayoutManager(context); binding.rvCollections.layoutManager = lm
        binding.rvCollections.addItemDecoration(createItemDecoration(lm)); binding.rvCollections.adapter = adapter
    }
    fun createAdapterListener(): CollectionAdapter.ClickListener = object : CollectionAdapter.ClickListener {
        // The position indexes adapter.items directly, so it must match the adapter's current
        // list.
        override fun onItemClick(position: Int) { loadCollection(adapter.items[position].id) }
        // The action row opens the create dialog, and the entered name comes back through
        // onCreate; collectionsHelper stays null until onViewCreated.
        override fun onActionClick() { collectionsHelper?.showCreateDialog() }
    }
    fun createRetryListener(): View.OnClickListener = View.OnClickListener(::onRetryClicked)
    override fun setLoading(isLoading: Boolean) {
        // Once rows exist, loading only shows a footer, so a later page such as page 1 keeps the
        // current rows visible.
        if(isLoading && !adapter.isEmpty()) { adapter.showLoadingFooter(); return }
        // The list is hidden only when the adapter is empty, and the error and disconnected views
        // are always hidden.
        showContentState(adapter.isEmpty())
        ViewVisibilityHelper.setVisible(binding.stateLoading, isLoading); if(!isLoading) adapter.hideLoadingFooter()
    }
    fun showContentState(clearContent: Boolean) {
        // Hiding the list leaves the adapter's data in place.
        if(clearContent) ViewVisibilityHelper.hide(binding.rvCollections)
        ViewVisibilityHelper.hide(binding.errorView); ViewVisibilityHelper.hide(binding.stateDisconnected)
    }
    override fun bindData(data: List<MyCollection>) { ViewVisibilityHelper.show(binding.rvCollections); adapter.bindCollection(data) }
    override fun onCreate(collectionName: String) { vm.createCollection(collectionName) }

    override fun onError(throwable: Throwable) {
        super.onError(throwable); showContentState(true)
        // Only a NetworkException shows the disconnected view; any other error shows the generic
        // error view.
        if(throwable is NetworkException) ViewVisibilityHelper.show(binding.stateDisconnected) else ViewVisibilityHelper.show(binding.errorView)
    }

    override fun onStart() {
        super.onStart()
        if(isBottomSheet()) dialog?.let { it as BottomSheetDialog }?.apply {
            // Peek height is 60% of the screen height, e.g. 2000 px gives 1200 px.
            behavior.peekHeight = peekHeight
            // A height of -1 is MATCH_PARENT, so the sheet container fills the window; the !!
            // throws if that view is absent.
            findViewById<View>(com.google.android.material.R.id.design_bottom_sheet)!!.layoutParams.height = -1
        }
    }

    val peekHeight: Int get() = (requireContext().resources.displayMetrics.heightPixels * 60) / 100

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState) as BottomSheetDialog
        // The sheet opens half expanded at 18% of its height.
        if(isBottomSheet()) dialog.behavior.apply { halfExpandedRatio = 0.18f; state = BottomSheetBehavior.STATE_HALF_EXPANDED }
        val window = dialog.window
        // Portrait draws translucent navigation behind the sheet, while landscape stops drawing
        // bar backgrounds and makes the status bar translucent.
        if(requireContext().resources.configuration.orientation == Configuration.ORIENTATION_PORTRAIT) {
            window?.apply { addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS); addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION) }
        } else window?.apply { clearFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS); addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS) }
        return dialog
    }

    private val vm: DamCollectionViewModel get() = viewModel as DamCollectionViewModel
    override fun onViewModelError(): BaseViewModel3 = viewModel
    override fun getAnalyticsContext(): ScreenAnalyticsContext = ScreenAnalyticsContext(AnalyticsScreen.COLLECTIONS)
    override fun createViewModel(): DamCollectionViewModel = ViewModelProvider(this, viewModelFactory).get(DamCollectionViewModel::class.java)
    override fun observeViewState() { super.observeViewState(); with(vm) { LifecycleExtensions.observeWithCallback(getAddToCollectionResult(), viewLifecycleOwner) { onDismissRequested() }; LifecycleExtensions.observe(getCollectionResult(), viewLifecycleOwner) { handleResult(it as DataResult<*>) } } }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initAdapter(); setupRecyclerView(); setupClickListeners()
        collectionsHelper = CollectionDialogController(viewLifecycleOwner, this)
        // Page 0 is requested only when isFirstPage returns true.
        if(!vm.isLoggedIn()) openSignIn() else if(vm.isFirstPage()) vm.loadPage(0)
    }

    // Stops the surrounding sheet layout from insetting itself and pushes it below the status bar.
    override fun onViewStateRestored(savedInstanceState: Bundle?) {
        super.onViewStateRestored(savedInstanceState)
        // Walks up to the nearest CoordinatorLayout, turns off fitsSystemWindows on it and its
        // FrameLayout parent, and sets a top margin equal to the status bar height.
        view?.let { view -> findParentOfType(view, CoordinatorLayout::class.java)?.apply {
            fitsSystemWindows = false
            ((parent as ViewGroup) as? FrameLayout)?.apply {
                fitsSystemWindows = false
                (layoutParams as? ViewGroup.MarginLayoutParams)?.topMargin = NetworkUtils.getStatusBarHeight(requireContext())
            }
        } }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View = DamCollectionChooserBinding.inflate(inflater, container, false).also { binding = it }.root

    fun openSignIn() {
        // The context is captured before dismiss, so startActivity still has one after the sheet
        // closes.
        val context = context ?: return
        // Inside MainActivity, a MediaDetailsDeepLink for this mediaId is passed to setSortOrder
        // before sign-in starts.
        if(context is MainActivity) context.setSortOrder(MediaDetailsDeepLink(mediaId))
        dismiss(); context.startActivity(SignInUpHomeActivity.createIntent(context))
    }

    /**
     * Any configuration change closes the sheet instead of laying it out again.
     */
    override fun onConfigurationChanged(newConfig: Configuration) { super.onConfigurationChanged(newConfig); dismiss() }

    private fun createItemDecoration(layoutManager: LinearLayoutManager) = DividerItemDecoration(requireContext(), layoutManager.orientation)

    /**
     * Returns the nearest matching ancestor, starting from the parent rather than the view itself,
     * or null if none matches.
     */
    private fun <T : View> findParentOfType(view: View, type: Class<T>): T? {
        var parent = view.parent
        while (parent != null) {
            if (type.isInstance(parent)) return type.cast(parent)
            parent = parent.parent
        }
        return null
    }

    companion object {
        /**
         * Argument keys here must match the mediaId and mediaType getters, or those fall back to
         * their defaults.
         */
        fun newInstance(mediaId: String, mediaType: MediaTypeEnum) = CollectionsFragment4().apply {
            arguments = (Bundle().apply { putString("MEDIA_ID_ARG", mediaId); putSerializable("MEDIA_TYPE_ARG", mediaType) })
        }
    }
}
