/*
 * Shows images similar to the one named by the image_id argument, in a flexbox list backed by
 * ImageSearchResultListAdapter. The view model is seeded with that id. Base-class callbacks switch
 * between the content, loading, empty, error and disconnected views, and both refresh and retry
 * call reload. Tapping an item opens media details over all ids, and the heart starts the
 * add-to-collection flow, whose result marks the item through setFolderSelected. A pending deep
 * link saved before sign-in is resumed once a non-anonymous user appears.
 */
package app.core

import androidx.appcompat.app.ActionBar
import android.content.res.Configuration
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.PopupMenu
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.google.android.flexbox.FlexboxItemDecoration
import com.google.android.flexbox.FlexboxLayoutManager
import com.miririx.common.analytics.ScreenAnalyticsContext
import com.miririx.common.models.User
import com.miririx.consumer.R
import com.miririx.consumer.models.MediaDetailsItem
import com.miririx.ui.enums.MediaTypeEnum
import com.miririx.ui.models.StockImage

open class SimilarImagesFragment : BaseListFragment<List<StockImage>, BaseViewModel>(), CollectionsListHost, CollectionChooser {
    private var _binding: FragmentSimilarImagesBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; the getter throws outside that window.
     */
    val binding: FragmentSimilarImagesBinding get() = _binding!!
    val model get() = viewModel
    lateinit var signInUpViewModel: SignInUpViewModel
    lateinit var adapter: ImageSearchResultListAdapter
    private var collectionPopupMenu: PopupMenu? = null

    override fun getPopupMenu(): PopupMenu? = collectionPopupMenu

    override fun setPopupMenu(popupMenu: PopupMenu?) {
        collectionPopupMenu = popupMenu
    }

    override fun getMediaType(): MediaTypeEnum = MediaTypeEnum.IMAGE

    val imageId: String
        get() {
            // Falls back to an empty string when the argument is absent.
            return requireArguments().getString("image_id", "")
        }

    /**
     * The sign-in model is scoped to the activity, so it is shared across screens. The
     * similar-images model is scoped to this fragment and is given imageId before it is returned.
     */
    override fun createViewModel(): BaseViewModel {
        run {
            signInUpViewModel = ViewModelProvider(requireActivity(), viewModelFactory)[SignInUpViewModel::class.java]
            return ViewModelProvider(this, viewModelFactory)[SimilarImagesViewModel::class.java].apply {
                setSelectedImageId(imageId)
            }
        }
    }

    override fun onViewModelError(): BaseViewModel3 = viewModel

    override fun getCollectionViewModel(): ScreenPresenter {
        return viewModel
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FragmentSimilarImagesBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupRecycler()
        setupListeners()

    }

    private fun setupRecycler() {
        adapter = ImageSearchResultListAdapter(requireContext())
        adapter.setItemLikeListener(createMediaListener())
        val layoutManager = FlexboxLayoutManager(requireContext())
        binding.contentView.apply {
            // With no item animator, notifyItemChanged in setFolderSelected redraws the row
            // without a change animation.
            itemAnimator = null
            this.layoutManager = FlexboxLayoutManager(requireContext())
            addItemDecoration(createDecoration(layoutManager))
            adapter = this@SimilarImagesFragment.adapter
        }
    }

    private fun setupListeners() {
        binding.swipeRefresh.setOnRefreshListener {
            model.reload()
        }
        ErrorStateHelper.setRetryListener(binding.errorView, createRetryListener())
        ErrorStateHelper.setRetryListener(binding.emptyView, createRetryListener())
        ErrorStateHelper.setRetryListener(binding.stateDisconnected, createRetryListener())
    }

    override fun setupObservers() {
        super.setupObservers()
        // Each media event is cast to DamFolderEvent, so an event of any other type throws
        // ClassCastException.
        LifecycleExtensions.observe(model.getMediaEvents(), viewLifecycleOwner) { damFolderEvent ->
            handleFolderEvent(damFolderEvent as DamFolderEvent)
        }
        model.getSelectedMediaState().observe(viewLifecycleOwner, ::onMediaLoaded)
        signInUpViewModel.user.observe(viewLifecycleOwner, ::onUserChanged)
    }

    /**
     * Only the first event of each update is handled. It must be a MediaAddedEvent; its id is
     * marked as added and then removed from the model.
     */
    private fun onMediaLoaded(list: List<DamFolderEvent>) {
        if (list.isNotEmpty()) {
            val mediaAddedEvent = list.first() as MediaEntry.MediaAddedEvent
            setFolderSelected(mediaAddedEvent.mediaId, true)
            model.removeMedia(mediaAddedEvent.mediaId)
        }
    }

    private fun onUserChanged(user: User?) {
        val deepLink = signInUpViewModel.pendingNavigation
        // A null or anonymous user does nothing. For a signed-in user the pending navigation is
        // cleared even when it is not a MediaDetailsDeepLink and nothing is resumed.
        if (user?.isAnonymous == false && deepLink != null) {
            if (deepLink is MediaDetailsDeepLink) {
                CollectionChooser.CollectionMenuHelper.onAddToCollectionClicked(this, deepLink.target, null)
            }
            signInUpViewModel.setPendingNavigation(null)
        }
    }

    override fun setFolderSelected(mediaId: String, hasSucceeded: Boolean?) {
        // Adapter item ids are derived from the media id's hash code.
        val item = adapter.findItemById(mediaId.hashCode().toLong()) ?: return
        val position = adapter.getItemPosition(item)
        item.isAddedToCollection = hasSucceeded
        adapter.notifyItemChanged(position)
    }

    override fun showLoading(isLoading: Boolean) {
        // Loading with items already shown adds a footer loading item in place of the full-screen
        // loader. Otherwise the full-screen loader follows isLoading and content is hidden only
        // when the list is empty. When loading ends, the pull-to-refresh spinner stops and the
        // footer is removed. For example, a first load with no items shows the loader and hides
        // content.
        if (isLoading && !model.isEmptyList) {
            adapter.showLoadingItem()
        } else {
            ViewVisibilityHelper.setVisible(binding.stateLoading, isLoading)
            setContentVisibility(model.isEmptyList)
            if (isLoading.not()) {
                binding.swipeRefresh.isRefreshing = false
                adapter.hideLoadingItem()
            }
        }
    }

    override fun showEmpty() {
        setContentVisibility(true)
        ViewVisibilityHelper.show(binding.emptyView)
    }

    /**
     * State views are cleared first, so only one of the disconnected or error views is visible.
     */
    override fun showError(throwable: Throwable) {
        super.showError(throwable)
        setContentVisibility(true)
        if (throwable is NetworkException) {
            ViewVisibilityHelper.show(binding.stateDisconnected)
        } else {
            ViewVisibilityHelper.show(binding.errorView)
        }
    }

    override fun onDataLoaded(data: List<StockImage>) {
        super.onDataLoaded(data)
        setContentVisibility(false)
        ViewVisibilityHelper.show(binding.contentView)

        adapter.submitList(data)
    }

    /**
     * The empty, error and disconnected views are always hidden, while content is hidden only when
     * hideContent is true. Callers then show the one state view they need.
     */
    private fun setContentVisibility(hideContent: Boolean) {
        if (hideContent) {
            ViewVisibilityHelper.hide(binding.contentView)
        }
        ViewVisibilityHelper.hide(binding.emptyView)
        ViewVisibilityHelper.hide(binding.errorView)
        ViewVisibilityHelper.hide(binding.stateDisconnected)
    }

    override fun configureActionBar(actionBar: ActionBar) {
        super.configureActionBar(actionBar)
        actionBar.setDisplayHomeAsUpEnabled(true)
        actionBar.setTitle(requireContext().getString(R.string.similar_images_title, imageId))
    }

    fun createMediaListener(): ItemLikeListener {
        return object : ItemLikeListener {

            override fun onItemClick(position: Int) {
                // Every loaded id is passed along with the tapped position, so the details screen
                // can open at that item.
                val mediaIds = model.getAllImageIds().map { MediaDetailsItem(it, MediaTypeEnum.IMAGE) }
                val fragment = MediaDetailsContainerFragment.newInstance(mediaIds, position, true)
                navigateTo(fragment)
            }

            override fun onHeartClick(position: Int, anchor: View) {
                val mediaId = model.getImageIdAt(position)
                // The heart view is passed as the anchor for the collection popup.
                CollectionChooser.CollectionMenuHelper.onAddToCollectionClicked(this@SimilarImagesFragment, mediaId, anchor)
            }

        }
    }

    private fun createDecoration(layoutManager: FlexboxLayoutManager): RecyclerView.ItemDecoration =
        FlexboxItemDecoration(requireContext())

    fun createRetryListener(): View.OnClickListener {
        return View.OnClickListener {
            model.reload()
        }
    }

    override fun getAnalyticsContext() = Factory.analyticsContext

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // Passes the adapter the new screen width after the configuration changes.
        adapter.updateScreenWidth(requireContext())
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    companion object Factory {
        /**
         * The analytics context is built on first access and then shared by all instances.
         */
        private val analyticsLazy = lazy { createAnalyticsContext() }

        val analyticsContext: ScreenAnalyticsContext
            get() = analyticsLazy.value

        private fun createAnalyticsContext() =
            ScreenAnalyticsContext(AnalyticsScreen.SIMILAR_IMAGES, MediaTypeEnum.IMAGE.getName())

        fun newInstance(imageId: String): SimilarImagesFragment {
            val fragmentArgs = Bundle()
            val fragment = SimilarImagesFragment()
            // Uses the same image_id key that imageId reads back.
            fragmentArgs.putString("image_id", imageId)
            fragment.arguments = fragmentArgs
            return fragment
        }
    }
}
