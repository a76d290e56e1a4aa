/*
 * Drives a paged media list screen. It inflates a view binding, fills a RecyclerView using a
 * layout manager and adapter chosen by the subclass, and switches among the loading, content,
 * empty, error and disconnected views as the list view model reports its state. Swipe-to-refresh
 * and the retry buttons on both error views all call refresh on the view model. A heart tap opens
 * the add-to-collection menu through a separate folder collection view model, and
 * setFolderSelected writes the result back into the matching adapter row. The binding, adapter and
 * paging scroll listener exist only from the view's creation to onDestroyView.
 */
package app.core

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.PopupMenu
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.google.android.flexbox.FlexboxItemDecoration
import com.google.android.flexbox.FlexboxLayoutManager
import com.miririx.common.analytics.ScreenAnalyticsContext
import com.miririx.ui.R

/**
 * The item type must be both CollectionItemLike and ItemIdentifiable, so each row can hold
 * collection state and be found by its id.
 */
abstract class MediaGridFragment<VM : ListViewModel, MediaViewType> : BaseListFragment<List<MediaViewType>, VM>(), CollectionsListHost,
    CollectionChooser where MediaViewType : CollectionItemLike, MediaViewType : ItemIdentifiable {

    companion object {
        /**
         * One shared base context for every instance; getAnalyticsContext adds the asset type of
         * the current media type each time it is called.
         */
        private val SCREEN_ANALYTICS_CONTEXT = ScreenAnalyticsContext(AnalyticsScreen.DISCOVER, behavior = AnalyticsEvent.VIEWED_SCREEN_ON_RESUME)
    }

    private var binding: MediaGridBinding? = null
    /**
     * checkNotNull throws IllegalStateException before onCreateView or after onDestroyView, so
     * view code must only run while the view exists.
     */
    val bindingOrThrow: MediaGridBinding
        get() = checkNotNull(binding)

    private var mediaAdapter: BaseListAdapter<MediaViewType>? = null
    /**
     * Throws until setupRecyclerView creates the adapter, and again after onDestroyView clears it.
     */
    val adapter: BaseListAdapter<MediaViewType>
        get() = checkNotNull(mediaAdapter)

    private lateinit var collectionProcessVM: FolderCollectionViewModel
    override fun getCollectionViewModel(): ScreenPresenter {
        return collectionProcessVM
    }

    /**
     * Holds the popup menu that the CollectionChooser side sets and reads through getPopupMenu and
     * setPopupMenu.
     */
    private var analyticsHandle: PopupMenu? = null
    override fun getPopupMenu(): PopupMenu? {
        return analyticsHandle
    }

    override fun setPopupMenu(v: PopupMenu?) {
        analyticsHandle = v
    }

    override fun getPagingViewModel(): PagingViewModel = viewModel

    override fun onViewModelError(): BaseViewModel3 = viewModel

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = MediaGridBinding.inflate(inflater, container, false)
        return bindingOrThrow.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // This runs before the base setup so the lateinit collectionProcessVM is assigned before
        // getCollectionViewModel or onResume can read it.
        initCollectionViewModel()
        super.onViewCreated(view, savedInstanceState)
        setupRecyclerView()
        setupSwipeRefresh()
        setupErrorViews()
        if (viewModel.isInitialLoadRequired()) viewModel.loadInitial(requireContext())
    }

    /**
     * Ignores NO_POSITION, which a click on a row being removed can report, and passes the view
     * model's full item list to the subclass's bindItem.
     */
    open fun onItemClicked(position: Int) {
        if (position == RecyclerView.NO_POSITION) {
            return
        }
        val mediaItems = viewModel.getMediaItems()
        bindItem(position, mediaItems)
    }

    private fun onRefresh(fragment: MediaGridFragment<*, *>) {
        (fragment.viewModel as ListViewModel).refresh()
    }

    private fun onRetryClick(fragment: MediaGridFragment<*, *>, view: View) {
        (fragment.viewModel as ListViewModel).refresh()
    }

    private fun setupErrorViews() {
        ErrorStateHelper.setRetryListener(bindingOrThrow.errorView, createRetryClickListener())
        ErrorStateHelper.setRetryListener(bindingOrThrow.disconnectedView, createRetryClickListener())
    }

    fun setupSwipeRefresh() {
        bindingOrThrow.swipeRefreshLayout.setColorSchemeResources(R.color.icon_active)
        bindingOrThrow.swipeRefreshLayout.setOnRefreshListener(createRefreshListener())
    }

    override fun onResume() {
        super.onResume()
        CollectionChooser.CollectionMenuHelper.observeCollections(this, collectionProcessVM)
    }

    /**
     * Each call builds a new listener that refreshes this fragment's view model.
     */
    fun createRefreshListener(): SwipeRefreshLayout.OnRefreshListener = SwipeRefreshLayout.OnRefreshListener { onRefresh(this) }

    private fun createRetryClickListener() = View.OnClickListener { view -> onRetryClick(this, view) }

    /**
     * Finds the row by mediaId.hashCode().toLong(), so the adapter's item ids must be derived the
     * same way. An id with no loaded row is ignored. A null hasSucceeded is stored as it is. The
     * item is passed as the change payload so the adapter can rebind just that row.
     */
    override fun setFolderSelected(mediaId: String, hasSucceeded: Boolean?) {
        val mediaItem = adapter.findItemById(mediaId.hashCode().toLong()) as CollectionItemLike?
        if (mediaItem == null) {
            return
        }
        mediaItem.isAddedToCollection = hasSucceeded
        val position = adapter.getItemPosition(mediaItem as MediaViewType)
        adapter.notifyItemChanged(position, mediaItem)
    }

    override fun getAnalyticsContext(): ScreenAnalyticsContext = SCREEN_ANALYTICS_CONTEXT.withAssetType(getMediaType().getName())

    override fun onDataLoaded(data: List<MediaViewType>) {
        // false keeps the list visible while the stale state views are hidden.
        clearView(false)
        ViewVisibilityHelper.show(bindingOrThrow.rvMedia)
        adapter.submitList(data)
    }

    override fun showEmpty() {
        clearView()
        ViewVisibilityHelper.show(bindingOrThrow.emptyView)
    }

    override fun showError(throwable: Throwable) {
        super.showError(throwable)
        clearView()
        // Network failures show the disconnected view; every other error shows the generic error
        // view.
        if (throwable is NetworkException) {
            ViewVisibilityHelper.show(bindingOrThrow.nsvDisconnected)
        } else {
            ViewVisibilityHelper.show(bindingOrThrow.nsvError)
        }
    }

    /**
     * With isLoading true on a later page, only the adapter's footer loader appears and the list
     * stays. With it true on the first page, the full-screen loader shows and the list is hidden.
     * With it false, the loader and footer go away, the swipe spinner stops, and the list stays
     * hidden only if the view model still reports the first page.
     */
    override fun showLoading(isLoading: Boolean) {
        if (isLoading && !viewModel.isFirstPage()) {
            // show the adapter's own loading indicator while a further page loads
            adapter.showLoadingItem()
        } else {
            ViewVisibilityHelper.setVisible(bindingOrThrow.loadingView, isLoading)
            clearView(viewModel.isFirstPage())
            if (!isLoading) {
                bindingOrThrow.swipeRefreshLayout.isRefreshing = false
                adapter.hideLoadingItem()
            }
        }
    }

    /**
     * Hides the empty, error and disconnected views.
     *
     * @param hideContent if true, the recyclerView is hidden as well; else its visibility is left alone.
     */
    fun clearView(hideContent: Boolean = true) {
        if (hideContent) {
            ViewVisibilityHelper.hide(bindingOrThrow.rvMedia)
        }
        ViewVisibilityHelper.hide(bindingOrThrow.emptyView)
        ViewVisibilityHelper.hide(bindingOrThrow.nsvError)
        ViewVisibilityHelper.hide(bindingOrThrow.nsvDisconnected)
    }

    open fun createItemLikeListener(): ItemLikeListener {
        // The heart handler does nothing if the row or its id is null.
        return object : ItemLikeListener {
            override fun onItemClick(position: Int) {
                this@MediaGridFragment.onItemClicked(position)
            }

            override fun onHeartClick(position: Int, view: View) {
                val mediaItem = adapter.getItemAt(position) as CollectionItemLike?
                if (mediaItem != null) {
                    val id = mediaItem.id
                    if (id != null) {
                        CollectionChooser.CollectionMenuHelper.onAddToCollectionClicked(this@MediaGridFragment, id, view)
                    }
                }
            }
        }
    }

    abstract fun createLayoutManager(): RecyclerView.LayoutManager

    abstract fun createAdapter(itemLikeListener: ItemLikeListener): BaseListAdapter<MediaViewType>

    /**
     * Receives the position and the view model's media items, which the caller has already
     * checked.
     */
    abstract fun bindItem(position: Int, mediaItems: List<String>)

    fun createLinearDecoration(layoutManager: LinearLayoutManager): RecyclerView.ItemDecoration =
        DividerItemDecoration(requireContext(), layoutManager.orientation)

    fun createFlexDecoration(layoutManager: FlexboxLayoutManager): RecyclerView.ItemDecoration =
        FlexboxItemDecoration(requireContext())

    /**
     * Called once per created view. Calling it again on the same view would add a second
     * decoration and a second set of scroll listeners.
     */
    fun setupRecyclerView() {
        // Reused while present; onDestroyView clears it, so each new view gets a new adapter.
        if (mediaAdapter == null) {
            mediaAdapter = createAdapter(createItemLikeListener())
        }
        val layoutManager = createLayoutManager()
        if (layoutManager is LinearLayoutManager) {
            bindingOrThrow.rvMedia.addItemDecoration(createLinearDecoration(layoutManager))
        } else if (layoutManager is FlexboxLayoutManager) {
            bindingOrThrow.rvMedia.addItemDecoration(createFlexDecoration(layoutManager))
        }
        bindingOrThrow.rvMedia.layoutManager = layoutManager
        bindingOrThrow.rvMedia.adapter = adapter
        bindingOrThrow.rvMedia.overScrollMode = View.OVER_SCROLL_NEVER
        // The lambda lets the listener read the paging view model when it needs it rather than
        // holding it. The listener is kept so onDestroyView can remove it.
        scrollListener = MediaGridScrollListener { getPagingViewModel() }.apply {
            bindingOrThrow.rvMedia.addOnScrollListener(this)
        }
        bindingOrThrow.rvMedia.addOnScrollListener(MediaGridScrollObserver())
    }

    // kept so that it can be removed again in onDestroyView
    private var scrollListener: RecyclerView.OnScrollListener? = null

    override fun onDestroyView() {
        // The listener is removed before the binding is cleared, because bindingOrThrow would
        // throw once binding is null.
        super.onDestroyView()
        scrollListener?.let { bindingOrThrow.rvMedia.removeOnScrollListener(it) }
        mediaAdapter = null
        scrollListener = null
        binding = null
    }

    /**
     * ensures that the vm is available for collection process by creating it.
     */
    fun initCollectionViewModel() {
        // Scoped to this fragment, so views that are created again while the fragment lives get
        // the same instance.
        collectionProcessVM = ViewModelProvider(this, viewModelFactory).get(FolderCollectionViewModel::class.java)
    }
}
