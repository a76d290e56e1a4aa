/*
 * Shows the signed-in user's collections in a grid and lets them create, rename, delete, share and
 * multi-select them. The base list fragment's data, empty, error and loading callbacks are
 * overridden here to switch between the list, loading, empty, error, disconnected and logged-out
 * views. Create, rename and single delete start from CollectionDialogController callbacks and call
 * the view model. Their DataResult outcomes come back through the observers added in
 * setupObservers and end in a snackbar. Multi-select runs through DeleteActionModeCallback, which
 * calls back into startSupportActionMode, refreshSelection and onDeleteCompleted. Login state is
 * checked on start and on every auth store change.
 */
package app.core

import android.app.Activity
import android.content.Intent
import android.content.res.Configuration
import android.os.Bundle
import android.view.ActionMode
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.StringRes
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.google.android.material.snackbar.Snackbar
import com.miririx.api.web.consumer.http.UrlBuilder
import com.miririx.common.R as CommonR
import com.miririx.common.analytics.ScreenAnalyticsContext
import com.miririx.common.models.DataResult
import com.miririx.consumer.R
import com.miririx.consumer.activities.SignInUpHomeActivity
import com.miririx.ui.R as UiR
import com.miririx.ui.models.MyCollection
import java.lang.ref.SoftReference
import javax.inject.Inject

/**
 * Open so a subclass can swap the adapter, the action mode helper, the listeners and the snackbar
 * through the open factory methods.
 */
open class CollectionsFragment2 :
    BaseListFragment<List<MyCollection>, CollectionsViewModel>(), CollectionsListHost, LoadingDialogHost,
    DeleteActionModeCallback.OnSelectHelperListener, CollectionDialogController.CollectionDialogListener {

    /**
     * Assigned in onCreateView, so every other member that touches it assumes a view exists.
     */
    lateinit var binding: CollectionsBinding
    /**
     * Replaced by a new adapter each time the view is created in setupRecyclerView.
     */
    lateinit var adapter: CollectionsAdapter
    /**
     * Created once per fragment instance and kept across view recreations, which is why its
     * initialization is checked before use.
     */
    lateinit var actionModeHelper: DeleteActionModeCallback

    /**
     * Built in onStart and cleared in onDestroyView, so the safe-call uses simply do nothing while
     * no view is attached.
     */
    var dialogHelper: CollectionDialogController? = null
    private var pageState: ErrorText? = null
    /**
     * Set by the adapter's per-item delete before the confirm dialog opens, and read back in
     * onDelete once the dialog confirms.
     */
    private var selectedPosition = RecyclerView.NO_POSITION
    /**
     * Kept so each new message can dismiss the one still showing.
     */
    private var snackbar: Snackbar? = null
    private var itemCounter: PaginationScrollListener? = null

    @Inject
    lateinit var baseUserManager: UserManager

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = CollectionsBinding.inflate(inflater, container, false)
        return binding.root
    }

    /**
     * A view rebuilt over collections the view model already caches is refreshed at once, but only
     * for a signed-in user.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupRecyclerView()
        setupListeners()
        if (viewModel.isUserLoggedIn && viewModel.hasCachedCollections()) {
            viewModel.refresh()
        }
    }

    /**
     * A signed-out user gets the logged-out view, and the data is never submitted, so the list
     * stays hidden.
     */
    override fun onDataLoaded(data: List<MyCollection>) {
        val isLoggedIn = viewModel.isUserLoggedIn
        if (!isLoggedIn) {
            resetStateViews(true)
            ViewVisibilityHelper.show(binding.loggedOutView)
            return
        }
        adapter.submitList(data)

        // The scroll is posted so it runs after the submitted list has been laid out.
        if (viewModel.selectedState.value?.peekContent() == true) {
            binding.rvCollections.post { binding.rvCollections.scrollToPosition(0) }
        }

        // startSupportActionMode hides the add button, so it is shown again only when no action
        // mode is running.
        if (!actionModeHelper.isActionModeActive) {
            binding.addButton.show()
        }

        updateEmptyState()
    }

    override fun showEmpty() {
        // Signed out, the logged-out view takes the empty list's place, as in onDataLoaded.
        if (viewModel.isUserLoggedIn) super.showEmpty() else checkLoginState()
    }

    /**
     * A NetworkException shows the disconnected view with its retry button, and any other error
     * shows the generic error view.
     */
    override fun showError(throwable: Throwable) {
        super.showError(throwable)
        resetStateViews(true)
        if (throwable is NetworkException) {
            ViewVisibilityHelper.show(binding.stateDisconnected)
        } else {
            ViewVisibilityHelper.show(binding.errorView)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // The check covers a fragment destroyed before setupRecyclerView ever ran.
        if (this::actionModeHelper.isInitialized) {
            actionModeHelper.dismiss()
        }
    }

    override fun onStart() {
        super.onStart()
        // onDestroyView nulls the controller, so after a view is recreated a new one is bound to
        // the new viewLifecycleOwner.
        if (dialogHelper == null) {
            dialogHelper = CollectionDialogController(viewLifecycleOwner, this)
        }

        checkLoginState()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        dialogHelper = null
    }

    /**
     * Enters multi-select: the adapter switches to selection mode, the add button hides and the
     * toolbar space animates out. refreshSelection undoes all three.
     */
    override fun startSupportActionMode(callback: ActionMode.Callback): ActionMode? {
        adapter.isMultiSelect = true
        binding.addButton.hide()
        animateToolbarOut()
        return binding.rvCollections.startActionMode(callback)
    }

    override fun getHostActivity(): Activity = requireActivity()

    override fun refreshSelection() {
        binding.addButton.show()
        adapter.isMultiSelect = false
        animateToolbarIn()
    }

    override fun onCreate(collectionName: String) {
        viewModel.createCollection(collectionName)
    }

    /**
     * Confirms a bulk delete. With nothing selected it skips the view model call but still
     * dismisses the action mode.
     */
    override fun onDeleteCompleted() {
        val items = adapter.selectedItems
        if (items.isNotEmpty()) {
            viewModel.deleteCollections(items)
        }
        actionModeHelper.dismiss()
    }

    override fun onRename(collectionName: String) {
        viewModel.renameCollection(collectionName)
    }

    /**
     * Deletes the item at selectedPosition. If no item is found there, nothing is sent.
     */
    override fun onDelete() {
        val collection = adapter.getItemAt(selectedPosition) ?: return
        viewModel.deleteCollections(listOf(collection))
    }

    override fun getAnalyticsContext() = analyticsContext

    override fun onViewModelError(): BaseViewModel3 = viewModel

    override fun setPageState(state: ErrorText) {
        pageState = state
    }

    override fun getPageState(): ErrorText? = pageState

    /**
     * A reload over a non-empty list only clears the selection and keeps the list as it is. For
     * example, with 3 items and isLoading true, it returns right after clearSelection. Otherwise
     * the full-screen loading view is toggled, and the recycler is hidden only while the adapter
     * is empty.
     */
    override fun showLoading(isLoading: Boolean) {
        if (isLoading && !adapter.isEmpty) {
            adapter.clearSelection()
            return
        }
        resetStateViews(adapter.isEmpty)
        ViewVisibilityHelper.setVisible(binding.stateLoading, isLoading)
        // When loading ends, the trailing loading item and the swipe-refresh spinner are both
        // stopped.
        if (!isLoading) {
            adapter.hideLoadingItem()
            binding.swipeRefresh.isRefreshing = false
        }
    }

    open fun showSnackbar(stringMessage: String) {
        snackbar?.dismiss()
        snackbar = SnackbarHost.makeSnackbar(binding.rvCollections, stringMessage, Snackbar.LENGTH_LONG)
        snackbar?.show()
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // The cast holds because createLayoutManager always builds a GridLayoutManager. The span
        // count is recomputed for the new orientation.
        val layoutManager = binding.rvCollections.layoutManager as GridLayoutManager
        layoutManager.spanCount = getSpanCount()
    }

    open fun createSignInListener() = View.OnClickListener { onSignInClick(it) }

    private fun onSignInClick(view: View?) {
        // Clicks that arrive after the fragment's state has been saved are ignored.
        if (isStateSaved) return
        startActivityForResult(SignInUpHomeActivity.createIntent(requireContext()), SIGN_IN_REQUEST_CODE)
    }

    open fun createRetryListener() = View.OnClickListener { onRetryClick(it) }

    private fun onRetryClick(view: View?) {
        viewModel.refresh()
    }

    open fun createRefreshListener() = SwipeRefreshLayout.OnRefreshListener { viewModel.refresh() }

    override fun createViewModel(): CollectionsViewModel {
        return ViewModelProvider(this, viewModelFactory).get(CollectionsViewModel::class.java)
    }

    /**
     * Each result LiveData is cast to DataResult<*> so the three handlers below can branch on
     * Success, Loading and Error.
     */
    override fun setupObservers() {
        super.setupObservers()
        baseUserManager.getAuthStore().observe(viewLifecycleOwner) { checkLoginState() }
        LifecycleExtensions.observe(viewModel.renameResult, viewLifecycleOwner) { onRenameCollection(it as DataResult<*>) }
        LifecycleExtensions.observe(viewModel.createResult, viewLifecycleOwner) { onCreateCollection(it as DataResult<*>) }
        LifecycleExtensions.observe(viewModel.deleteCollectionsResult, viewLifecycleOwner) { onDeleteCollection(it as DataResult<*>) }
    }

    /**
     * On a repeat view creation the existing action mode is dismissed before the new adapter
     * replaces the old one. The helper only reaches the adapter through a SoftReference.
     */
    private fun setupRecyclerView() {
        if (!this::actionModeHelper.isInitialized) {
            actionModeHelper = createActionModeHelper()
        } else {
            actionModeHelper.dismiss()
        }
        adapter = createAdapter()
        actionModeHelper.setMultiselectableRef(SoftReference(adapter))
        val layoutManager: LinearLayoutManager = createLayoutManager(getSpanCount())

        binding.rvCollections.apply {
            this.layoutManager = layoutManager
            addItemDecoration(RecyclerSpacingDecoration())
            // The scroll listener is stored in itemCounter as well as attached to the recycler
            // view.
            itemCounter = createScrollListener(layoutManager)
            addOnScrollListener(itemCounter!!)
            adapter = this@CollectionsFragment2.adapter
        }
    }

    open fun createActionModeHelper(): DeleteActionModeCallback {
        return DeleteActionModeCallback(
            R.menu.media_collections_selected,
            DeleteActionModeCallback.DeleteActionConfig(
                R.id.mi_delete,
                R.string.collections_delete_collections_title,
                R.string.collections_delete_collections_message,
                false
            ),
            false,
            this
        )
    }

    open fun createAdapter(): CollectionsAdapter {
        return CollectionsAdapter()
    }

    private fun showMessage(@StringRes stringRes: Int) {
        showSnackbar(getString(stringRes))
    }

    /**
     * Network failures get the shared disconnected message whatever the operation was. Other
     * errors get the message for that operation.
     */
    private fun showErrorMessage(throwable: Throwable, @StringRes stringRes: Int) {
        if (throwable is NetworkException) {
            showMessage(CommonR.string.common_disconnected_message)
        } else {
            showMessage(stringRes)
        }
    }

    /**
     * dismissLoading runs first for every state, so a Loading result replaces any loading message
     * already showing. Success refreshes the recycler before the snackbar.
     */
    private fun onCreateCollection(dataResult: DataResult<*>) {
        dismissLoading()

        when (dataResult) {
            is DataResult.Success<*> -> {
                RecyclerViewHelper.refresh(binding.rvCollections)
                showMessage(R.string.collections_create_collection_success)
            }

            is DataResult.Loading -> {
                showLoadingMessage(R.string.collections_create_collection_progress)
            }

            is DataResult.Error -> {
                showErrorMessage(dataResult.error, R.string.collections_create_collection_failed)
            }
        }
    }

    private fun onDeleteCollection(dataResult: DataResult<*>) {
        dismissLoading()

        when (dataResult) {
            is DataResult.Success<*> -> {
                // Success carries the deleted collections. Their count drives both the plural
                // choice and the number in the text. For example, 3 deleted with offset 20 gives
                // the "3" message and an offset of 17.
                val items = (dataResult.data as List<MyCollection>)
                val size = items.size
                val deleteMessage: String = resources.getQuantityString(
                    R.plurals.collections_delete_collections_success,
                    size,
                    size
                )
                showSnackbar(deleteMessage)
                // The next page starts that many collections earlier.
                viewModel.offset -= size
            }

            is DataResult.Loading -> {
                showLoadingMessage(R.string.collections_delete_collections_progress)
            }

            is DataResult.Error -> {
                showErrorMessage(dataResult.error, R.string.collections_delete_collections_failed)
            }
        }
    }

    private fun onRenameCollection(dataResult: DataResult<*>) {
        dismissLoading()

        when (dataResult) {
            is DataResult.Success<*> -> {
                // The renamed collection replaces its old entry in the adapter. The recycler
                // refresh is then posted with a delay.
                adapter.updateItem(dataResult.data as MyCollection)
                postRecyclerRefresh()
                showMessage(R.string.collections_rename_collection_success)
            }

            is DataResult.Loading -> {
                showLoadingMessage(R.string.collections_rename_collection_progress)
            }

            is DataResult.Error -> {
                showErrorMessage(dataResult.error, R.string.collections_rename_collection_failed)
            }
        }
    }

    /**
     * Called after submitList, and decides from adapter.isEmpty whether the grid or the empty view
     * is visible.
     */
    private fun updateEmptyState() {
        val isEmpty = adapter.isEmpty
        if (isEmpty) {
            // Show empty view
            ViewVisibilityHelper.hide(binding.rvCollections)
            ViewVisibilityHelper.show(binding.emptyView)
        } else {
            ViewVisibilityHelper.show(binding.rvCollections)
            ViewVisibilityHelper.hide(binding.emptyView)
        }
    }

    /**
     * animateToolbarIn and animateToolbarOut pass the same two values to ToolbarAnimator in
     * swapped order, and use 300 and 400 as their last argument.
     */
    private fun animateToolbarIn() {
        ToolbarAnimator.animate(
            binding.toolbarSpace,
            resources.getDimensionPixelOffset(UiR.dimen.margin_medium_3),
            1,
            300
        )
    }

    private fun animateToolbarOut() {
        ToolbarAnimator.animate(
            binding.toolbarSpace,
            1,
            resources.getDimensionPixelOffset(UiR.dimen.margin_medium_3),
            400
        )
    }

    private fun createLayoutManager(spanCount: Int): LinearLayoutManager {
        return GridLayoutManager(context, spanCount)
    }

    /**
     * Tablets choose between a landscape and a portrait span count. Phones always use the phone
     * portrait count, whatever the orientation.
     */
    private fun getSpanCount(): Int {
        val id = if (NetworkUtils.isTablet(context)) {
            val isLandscape = resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE
            if (isLandscape) {
                R.integer.collections_tablet_landscape_span_count
            } else {
                R.integer.collections_tablet_portrait_span_count
            }
        } else {
            R.integer.collections_phone_portrait_span_count
        }
        return resources.getInteger(id)
    }

    /**
     * Must run after setupRecyclerView, because it sets the listener on the adapter created there.
     * The empty view's retry also refreshes, while the logged-out view's button starts sign-in.
     */
    private fun setupListeners() {
        binding.addButton.setOnClickListener { onAddClick(it) }
        adapter.setListener(createAdapterListener())
        binding.swipeRefresh.setOnRefreshListener(createRefreshListener())
        ErrorStateHelper.setRetryListener(binding.stateDisconnected, createRetryListener())
        ErrorStateHelper.setRetryListener(binding.emptyView, createRetryListener())
        ErrorStateHelper.setRetryListener(binding.loggedOutView, createSignInListener())
    }

    private fun onAddClick(view: View) {
        dialogHelper?.showCreateDialog()
    }

    /**
     * In selection mode, long press and taps toggle items, and onSelect tells the action mode
     * helper about the change.
     */
    private fun createAdapterListener(): CollectionsAdapter.Listener {
        return object : CollectionsAdapter.Listener {
            override fun onLongPress(itemPosition: Int) {
                adapter.toggleSelection(itemPosition)
            }

            override fun onItemClick(itemPosition: Int) {
                openCollection(itemPosition)
            }

            override fun onShare(itemPosition: Int) {
                shareCollection(itemPosition)
            }

            override fun onSelect(itemPosition: Int) {
                actionModeHelper.onSelectionChanged()
            }

            override fun onRename(itemPosition: Int) {
                val collection = adapter.getItemAt(itemPosition)
                if (collection != null) {
                    // The view model keeps the target collection, because the dialog's onRename
                    // callback only carries the new name. A null name prefills the dialog with an
                    // empty string.
                    viewModel.currentCollection = collection
                    dialogHelper?.let {
                        it.showRenameDialog(collection.name ?: "")
                    }
                }
            }

            override fun onDelete(itemPosition: Int) {
                // Only the position is stored here. The delete itself waits for onDelete after the
                // dialog.
                selectedPosition = itemPosition
                dialogHelper?.showDeleteDialog()
            }
        }
    }

    /**
     * While the action mode is active, a tap toggles selection instead of opening the collection.
     */
    private fun openCollection(itemPosition: Int) {
        if (actionModeHelper.isActionModeActive) {
            adapter.toggleSelection(itemPosition)
        } else {
            val collection = adapter.getItemAt(itemPosition) ?: return
            navigateTo(CollectionItemsFragment.newInstance(collection))
        }
    }

    private fun shareCollection(itemPosition: Int) {
        val collection = adapter.getItemAt(itemPosition) ?: return
        // The share URL is built from the collection's id and share code, then sent as a text
        // intent through the system chooser.
        val url = UrlBuilder.buildCatalogShareUrl(collection.id, collection.shareCode)
        startActivity(Intent.createChooser(ShareIntents.createTextIntent(url!!), getString(R.string.common_share_collection)))
    }

    private fun postRecyclerRefresh() {
        binding.rvCollections.postDelayed({ RecyclerViewHelper.refresh(binding.rvCollections) }, 300)
    }

    /**
     * Being signed in while the logged-out view is still visible means the user has just signed
     * in, so the list is reloaded. A signed-out user is switched to the logged-out view.
     */
    private fun checkLoginState() {
        val isLoggedIn = viewModel.isUserLoggedIn
        if (!isLoggedIn) {
            resetStateViews(true)
            ViewVisibilityHelper.show(binding.loggedOutView)
        } else if (binding.loggedOutView.visibility == View.VISIBLE) {
            viewModel.refresh()
        }
    }

    /**
     * Hides every state view. The grid is hidden too only when hideRecycler is true, so a reload
     * over existing items keeps them on screen.
     */
    open fun resetStateViews(hideRecycler: Boolean) {
        if (hideRecycler) {
            ViewVisibilityHelper.hide(binding.rvCollections)
        }
        ViewVisibilityHelper.hide(binding.loggedOutView)
        ViewVisibilityHelper.hide(binding.emptyView)
        ViewVisibilityHelper.hide(binding.errorView)
        ViewVisibilityHelper.hide(binding.stateDisconnected)
    }

    companion object {
        /**
         * Request code passed with the sign-in activity launch.
         */
        private const val SIGN_IN_REQUEST_CODE = 4

        /**
         * Built lazily the first time it is read, then shared by every instance of the fragment.
         */
        val analyticsContext: ScreenAnalyticsContext by lazy { createAnalyticsContext() }

        fun createAnalyticsContext(): ScreenAnalyticsContext {
            return ScreenAnalyticsContext(AnalyticsScreen.COLLECTIONS, null, AnalyticsEvent.VIEWED_SCREEN_ON_RESUME)
        }
    }
}
