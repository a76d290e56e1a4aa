/*
 * Shows the media items of one collection that is passed in through the fragment arguments, and
 * lets the user select and delete items, rename, delete or share the collection, and open an
 * item's details. newInstance stores the collection, createViewModel hands it to the view model,
 * and onViewCreated builds the adapter, action mode helper, list, player and state views before
 * loading page 1 when nothing is cached. Selection state lives in the view model; after each
 * change, the action mode helper is told through onSelectionChanged. Results of rename, collection
 * delete and item delete arrive as DataResult values from observers registered in onResume, and
 * each is shown as a loading message or a snackbar.
 */
package app.core

import com.google.android.exoplayer2.trackselection.DefaultTrackSelector
import androidx.appcompat.app.ActionBar
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.ActionMode
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.annotation.StringRes
import androidx.appcompat.widget.Toolbar
import androidx.core.os.BundleCompat
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.snackbar.Snackbar
import com.miririx.api.web.consumer.http.UrlBuilder
import com.miririx.common.analytics.ScreenAnalyticsContext
import com.miririx.common.models.DataResult
import com.miririx.consumer.R
import com.miririx.consumer.exceptions.DeleteFolderItemsException
import com.miririx.consumer.models.MediaDetailsItem
import com.miririx.ui.models.MyCollection
import java.lang.ref.SoftReference
import com.miririx.common.R as CommonR

/**
 * The generic arguments tie the base list screen to a list of SelectableMediaItem and to
 * DamCollectionItemsViewModel, so onDataLoaded receives that list type.
 */
open class CollectionItemsFragment : BaseListFragment<List<SelectableMediaItem>, DamCollectionItemsViewModel>(),
    DeleteActionModeCallback.OnSelectHelperListener,
    LoadingDialogHost,
    CollectionsListHost,
    CollectionDialogController.CollectionDialogListener {

    override fun startSupportActionMode(callback: ActionMode.Callback): ActionMode? {
        // The view model is told before the action mode starts on the list.
        viewModel.enableSelection()
        return binding.contentView.startActionMode(callback)
    }

    /**
     * The title comes from the view model's collection name and not from the arguments, so it
     * follows whatever collection setCollection stored.
     */
    override fun configureActionBar(actionBar: ActionBar) {
        super.configureActionBar(actionBar)
        actionBar.setDisplayHomeAsUpEnabled(true)
        actionBar.setTitle(viewModel.getCollectionName())
    }

    /**
     * The controller is created only while the field is null and is cleared in onDestroyView, so
     * each new view gets one bound to its own viewLifecycleOwner.
     */
    override fun onStart() {
        super.onStart()
        if (collectionActions == null) {
            collectionActions = CollectionDialogController(viewLifecycleOwner, this)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        collectionActions = null
    }

    /**
     * All three observers are tied to viewLifecycleOwner, and each value is cast to DataResult
     * before it is routed to its handler.
     */
    override fun onResume() {
        super.onResume()
        LifecycleExtensions.observe(viewModel.collectionResult, viewLifecycleOwner) { onRenameCollectionEvent(it as DataResult<*>) }
        LifecycleExtensions.observe(viewModel.deleteCollectionResult, viewLifecycleOwner) { onDeleteCollectionsEvent(it as DataResult<*>) }
        LifecycleExtensions.observe(viewModel.folderItemsResult, viewLifecycleOwner) { onDeleteMediaItemsEvent(it as DataResult<*>) }
    }

    /**
     * The check is needed because actionModeHelper is lateinit and is only assigned in
     * setupAdapters during onViewCreated.
     */
    override fun onPause() {
        super.onPause()
        if (::actionModeHelper.isInitialized) {
            actionModeHelper.dismiss()
        }
    }

    /**
     * Adapters must be set up first, because setupRecyclerView attaches the adapter and
     * setupImageLoader calls it. Page 1 is loaded only when the view model holds no items, so a
     * recreated view keeps items that were already loaded.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupAdapters()
        setupRecyclerView()
        setupImageLoader()
        setupStateViews()
        if (viewModel.hasNoItems()) {
            reloadItems()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // binding must be assigned here, because every later view method reads it.
        binding = CollectionItemsBinding.inflate(inflater, container, false)
        setHasOptionsMenu(true)
        return binding.root
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        MenuIconTinter.disableMenuOverflow(menu)
        inflater.inflate(R.menu.collection_items, menu)
        updateMenuVisibility(menu)
        MenuIconTinter.tintMenu(requireContext(), menu, com.miririx.ui.R.color.icon_inactive)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.mi_share -> {
                MenuIconTinter.enableAfterDelay(item, binding.contentView) { shareCollection() }
                return true
            }
            R.id.mi_select -> {
                actionModeHelper.startActionMode()
                return true
            }
            R.id.mi_rename -> {
                // collectionActions is null before onStart and after onDestroyView, so a rename or
                // delete tap in that window does nothing.
                collectionActions?.showRenameDialog(viewModel.getCollectionName())
                return true
            }
            R.id.mi_delete -> {
                collectionActions?.showDeleteDialog()
                return true
            }
            else -> return super.onOptionsItemSelected(item)
        }
    }

    override fun createViewModel(): DamCollectionItemsViewModel {
        val viewModel = ViewModelProvider(this, viewModelFactory)
            .get(DamCollectionItemsViewModel::class.java)
        // The view model may be reused, so setCollection runs again each time a view model is
        // created. It is skipped when no collection argument was passed.
        getCollection()?.let { viewModel.setCollection(it) }
        return viewModel
    }

    override fun onRename(collectionName: String) {
        viewModel.renameCollection(collectionName)
    }

    override fun onDelete() {
        // Deletes the whole collection. If no collection argument was passed, the id is an empty
        // string.
        viewModel.deleteCollection(getCollectionId())
    }

    lateinit var adapter: MediaGridAdapter
    lateinit var actionModeHelper: DeleteActionModeCallback
    lateinit var binding: CollectionItemsBinding
    /**
     * Holds the scroll listener that setupRecyclerView adds to the list.
     */
    private var itemDecoration: PaginationScrollListener? = null
    private var collectionActions: CollectionDialogController? = null

    /**
     * Stores the state set through setPageState so that getPageState can return it later; it is
     * null until the first set.
     */
    private var pageState: ErrorText? = null

    override fun setPageState(state: ErrorText) {
        pageState = state
    }

    override fun getPageState(): ErrorText? = pageState

    override fun getHostActivity(): Activity = requireActivity()

    override fun getAnalyticsContext() = analyticsContext

    override fun onViewModelError(): BaseViewModel3 = viewModel

    /**
     * Kept so that showShackBar can dismiss the previous snackbar before it shows a new one.
     */
    private var snackbar: Snackbar? = null

    /**
     * Handles the menu items shown while the action mode is active.
     */
    override fun onMenuItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.mi_select_all -> viewModel.selectAll()
            R.id.mi_deselect_all -> viewModel.deselectAll()
        }
        // Select-all and deselect-all change the view model's selection. Every item then refreshes
        // the action mode so it matches.
        actionModeHelper.onSelectionChanged()
        return true
    }

    /**
     * Only selected items with both a holdingId and a type are sent. For example, with 3 selected
     * items where one has no holdingId, 2 entries reach updateFolder. If none qualify, no request
     * is made.
     */
    override fun onDeleteCompleted() {
        val selectedIndices = viewModel.getSelectedItems()
            .mapNotNull {
                val id = it.holdingId
                val type = it.type
                if (id != null && type != null) {
                    FolderMediaEntry(id, type)
                } else {
                    null
                }
            }
        if (selectedIndices.isNotEmpty()) {
            viewModel.updateFolder(getCollectionId(), selectedIndices)
        }
    }

    /**
     * The other state views are hidden but content stays visible. The menu is refreshed because
     * the visibility of select and delete depends on the item count and the selection.
     */
    override fun onDataLoaded(data: List<SelectableMediaItem>) {
        clearViews()
        ViewVisibilityHelper.show(binding.contentView)
        adapter.submitList(data)
        updateMenuVisibility(binding.toolbar.menu)
        if (actionModeHelper.isActionModeActive()) {
            actionModeHelper.onSelectionChanged()
        }
    }

    /**
     * While loading with items already shown, only the adapter's loading row appears. While
     * loading with no items, the full-screen spinner shows and content is hidden. When loading
     * ends, the spinner, the swipe indicator and the loading row are all cleared, and content
     * stays hidden only if the list is still empty.
     */
    override fun showLoading(isLoading: Boolean) {
        if (!isLoading || viewModel.hasNoItems()) {
            ViewVisibilityHelper.setVisible(binding.stateLoading, isLoading)
            clearViews(viewModel.hasNoItems())
            if (!isLoading) {
                binding.swipeRefresh.isRefreshing = false
                adapter.hideLoadingItem()
            }
        } else {
            adapter.showLoadingItem()
        }
    }

    /**
     * An open action mode is refreshed so that its count reflects the empty list.
     */
    override fun showEmpty() {
        clearViews(true)
        ViewVisibilityHelper.show(binding.emptyView)
        updateMenuVisibility(binding.toolbar.menu)
        if (actionModeHelper.isActionModeActive()) {
            actionModeHelper.onSelectionChanged()
        }
    }

    /**
     * A NetworkException shows the disconnected view; any other error shows the generic error
     * view.
     */
    override fun showError(throwable: Throwable) {
        super.showError(throwable)
        clearViews(true)
        if (throwable is NetworkException) {
            ViewVisibilityHelper.show(binding.stateDisconnected)
        } else {
            ViewVisibilityHelper.show(binding.errorView)
        }
    }

    /**
     * The helper is created once per fragment and reused across views; on a later view, its old
     * action mode is dismissed instead. The adapter is new for each view, and the selection
     * callbacks are passed inside a SoftReference.
     */
    private fun setupAdapters() {
        if (!::actionModeHelper.isInitialized) {
            actionModeHelper = createActionModeHelper()
        } else {
            actionModeHelper.dismiss()
        }
        adapter = MediaGridAdapter()
        actionModeHelper.setMultiselectableRef(SoftReference(createSelectionCallbacks()))
        adapter.setListener(createItemClickListener())
    }

    /**
     * The scroll listener is built from the same layout manager that the list uses.
     */
    private fun setupRecyclerView() {
        val layoutManager = LinearLayoutManager(context)
        binding.contentView.layoutManager = layoutManager
        val itemDecoration = createScrollListener(layoutManager)
        binding.contentView.addOnScrollListener(itemDecoration)
        this.itemDecoration = itemDecoration
        binding.contentView.adapter = adapter
    }

    /**
     * Returns without a player when the fragment has no context. Otherwise a player with default
     * track selector parameters is registered with this fragment, bound to the list, and given to
     * the adapter as its image loader.
     */
    fun setupImageLoader() {
        val context = context ?: return
        val trackSelector = DefaultTrackSelector(context, DefaultTrackSelector.Parameters.getDefaults(context))
        val mediaPlayer = MediaPlayer.MediaPlayerBuilder(context)
            .setTrackSelector(trackSelector)
            .build()
        mediaPlayer.registerFragment(this).bind(binding.contentView)
        adapter.setImageLoader(mediaPlayer)
    }

    /**
     * Pull-to-refresh and the retry actions on all three state views reload page 1.
     */
    private fun setupStateViews() {
        binding.swipeRefresh.setOnRefreshListener { reloadItems() }
        ErrorStateHelper.setRetryListener(binding.stateDisconnected, getRetryListener())
        ErrorStateHelper.setRetryListener(binding.emptyView, getRetryListener())
        ErrorStateHelper.setRetryListener(binding.errorView, getRetryListener())
    }

    /**
     * The key matches the one used in newInstance. The result is null when the fragment has no
     * arguments or no collection under that key.
     */
    fun getCollection() = arguments?.let { BundleCompat.getParcelable(it, "DAM_COLLECTION_ARG", MyCollection::class.java) }

    /**
     * Falls back to an empty string when there is no collection argument, and getShareCode does
     * the same.
     */
    fun getCollectionId(): String = getCollection()?.id ?: ""

    fun getShareCode(): String = getCollection()?.shareCode ?: ""

    fun getRetryListener(): View.OnClickListener {
        return View.OnClickListener { reloadItems() }
    }

    /**
     * With the default false, the content list keeps its visibility and only the empty, error and
     * disconnected views are hidden.
     */
    private fun clearViews(clearContent: Boolean = false) {
        if (clearContent) {
            ViewVisibilityHelper.hide(binding.contentView)
        }
        ViewVisibilityHelper.hide(binding.emptyView)
        ViewVisibilityHelper.hide(binding.errorView)
        ViewVisibilityHelper.hide(binding.stateDisconnected)
    }

    /**
     * Configures the action mode with the selected-items menu and the delete item's id plus its
     * title and message strings; the two flag values are passed as they stand.
     */
    fun createActionModeHelper() = DeleteActionModeCallback(
        R.menu.collection_items_selected,
        DeleteActionModeCallback.DeleteActionConfig(
            R.id.mi_delete,
            R.string.collection_items_delete_title,
            R.string.collection_items_delete_selected_message,
            false
        ),
        true,
        this,
    )

    /**
     * Both callbacks act on the view model, so the count the action mode shows always comes from
     * the view model's selection.
     */
    fun createSelectionCallbacks() = object : DeleteActionModeCallback.Multiselectable {
        override fun getSelectedCount(): Int {
            return viewModel.getSelectedCount()
        }

        override fun clearSelection() {
            viewModel.deselectAllItems()
        }
    }

    fun createItemClickListener() = object : IndexListener {
        // A long press (onIndexSelected) always toggles selection. The action mode then updates
        // from the new selection count.
        override fun onIndexSelected(position: Int) {
            viewModel.toggleSelection(position)
            actionModeHelper.onSelectionChanged()
        }

        // A tap toggles selection only while the action mode is active; otherwise it opens the
        // media viewer at that position.
        override fun onIndexClicked(position: Int) {
            if (actionModeHelper.isActionModeActive()) {
                viewModel.toggleSelection(position)
                actionModeHelper.onSelectionChanged()
            } else {
                openMediaViewer(position)
            }
        }
    }

    /**
     * dismissLoading runs for every state, and a Loading state then shows its message again. On
     * success, the plural uses a fixed quantity of 1, and the host activity is refreshed only if
     * it is a ContentController.
     */
    fun onDeleteCollectionsEvent(deleteDataState: DataResult<*>?) {
        dismissLoading()
        when (deleteDataState) {
            is DataResult.Success<*> -> {
                val message =
                    resources.getQuantityString(R.plurals.collections_delete_collections_success, 1, 1)
                showShackBar(message)
                val refreshable = activity as? ContentController
                refreshable?.refresh()
            }

            is DataResult.Loading -> {
                showLoadingMessage(R.string.collections_delete_collections_progress)
            }

            is DataResult.Error -> {
                showErrorShackBar(
                    deleteDataState.error,
                    R.string.collections_delete_collections_failed
                )
            }

            else -> {}
        }
    }

    /**
     * On error, the exception is cast to DeleteFolderItemsException, and its items are what the
     * retry action sends to updateFolder again.
     */
    fun onDeleteMediaItemsEvent(deleteItemsResult: DataResult<*>) {
        dismissLoading()
        when (deleteItemsResult) {
            is DataResult.Success<*> -> {
                // Success data is taken as a list, so deleting 3 items gives the plural message
                // with count 3. The scroll listener keeps no count (it asks the view model), so
                // nothing shifts.
                val count = (deleteItemsResult.data as List<*>).size
                val message = resources.getQuantityString(
                    R.plurals.collection_items_delete_success,
                    count, count
                )
                showShackBar(message)
            }

            is DataResult.Loading -> {
                showLoadingMessage(R.string.collection_items_delete_progress)
            }

            is DataResult.Error -> {
                val error = deleteItemsResult.error as DeleteFolderItemsException
                showErrorShackBar(
                    error.errorCause,
                    R.string.collection_items_delete_failed_message,
                    View.OnClickListener { viewModel.updateFolder(getCollectionId(), error.items) }
                )
            }
        }
    }

    /**
     * On success, the toolbar title is set from the returned collection's name. On retry, the
     * dialog's current text is used when the controller exists, otherwise the view model's name.
     */
    private fun onRenameCollectionEvent(renameDataResult: DataResult<*>) {
        dismissLoading()
        when (renameDataResult) {
            is DataResult.Success<*> -> {
                val message = resources.getString(R.string.collections_rename_collection_success)
                showShackBar(message)
                binding.toolbar.title = (renameDataResult.data as MyCollection).name
            }
            is DataResult.Loading -> {
                showLoadingMessage(R.string.collections_rename_collection_progress)
            }
            is DataResult.Error -> {
                showErrorShackBar(
                    renameDataResult.error,
                    R.string.collections_rename_collection_failed,
                    View.OnClickListener {
                        val currentName = collectionActions?.getRenameText() ?: viewModel.getCollectionName()
                        viewModel.renameCollection(currentName)
                    }
                )
            }
        }
    }

    /**
     * The share URL is built from the collection id and share code, which are both empty strings
     * when there is no collection argument.
     */
    fun shareCollection() {
        val shareUrl = UrlBuilder.buildCatalogShareUrl(getCollectionId(), getShareCode())
        startActivity(
            Intent.createChooser(
                ShareIntents.createTextIntent(shareUrl),
                getString(R.string.common_share_collection)
            )
        )
    }

    /**
     * For example, with a header row, tapping adapter position 5 opens media item 4; without one,
     * it opens item 5.
     */
    private fun openMediaViewer(position: Int) {
        // the header row, when present, shifts adapter positions by one
        val offset = if (viewModel.hasHeaderItem())
            position - 1 else position
        val items = viewModel.getMediaItems().map { MediaDetailsItem(it.id!!, it.type!!) }
        navigateTo(MediaDetailsContainerFragment.newInstance(items, offset, true))
    }

    fun reloadItems() {
        viewModel.loadPage(1)
    }

    /**
     * A NetworkException replaces the specific message with the disconnected message and drops the
     * retry action.
     */
    fun showErrorShackBar(
        throwable: Throwable,
        @StringRes stringRes: Int,
        retryListener: View.OnClickListener? = null
    ) {
        if (throwable is NetworkException) {
            showShackBar(CommonR.string.common_disconnected_message)
            return
        }
        showShackBar(stringRes, retryListener)
    }

    fun showShackBar(
        @StringRes stringRes: Int,
        retryListener: View.OnClickListener? = null
    ) {
        // When the fragment is detached and has no context, the snackbar text is empty.
        val text = context?.getString(stringRes) ?: ""
        showShackBar(text, retryListener)
    }

    /**
     * Only one snackbar is tracked at a time; a retry action is added only when a listener is
     * given.
     */
    fun showShackBar(text: String, retryListener: View.OnClickListener? = null) {
        snackbar?.dismiss()
        snackbar = SnackbarHost.makeSnackbar(binding.contentView, text, Snackbar.LENGTH_LONG)
        retryListener?.let {
            snackbar?.setAction(CommonR.string.common_retry, it)
        }
        snackbar?.show()
    }

    /**
     * Select is hidden when there are no items. Delete is hidden only while an action mode is
     * active with nothing selected: with 0 selected it is hidden, with 2 selected it is visible,
     * and before the helper exists it is visible.
     */
    fun updateMenuVisibility(menu: Menu) {
        menu.findItem(R.id.mi_select)?.isVisible = !viewModel.hasNoItems()
        menu.findItem(R.id.mi_delete)?.isVisible =
            !::actionModeHelper.isInitialized ||
                !actionModeHelper.isActionModeActive() ||
                viewModel.getSelectedCount() > 0
    }

    companion object {
        /**
         * Created lazily on first use and shared by every instance of the fragment.
         */
        val analyticsContext by lazy {
            ScreenAnalyticsContext(AnalyticsScreen.COLLECTIONS_DETAIL)
        }

        /**
         * Stores the collection under the same key that getCollection reads, so a fragment built
         * any other way has no collection.
         */
        fun newInstance(myCollection: MyCollection): CollectionItemsFragment {
            return CollectionItemsFragment().apply {
                arguments = Bundle().apply {
                    putParcelable("DAM_COLLECTION_ARG", myCollection)
                }
            }
        }
    }
}
