/*
 * A searchable media list screen that shows results, keeps filters in step with other screens and
 * opens a results screen for each new search. Views come from a binding made in onCreateView, are
 * wired in onViewCreated and are released in onDestroyView, so every binding!! access assumes the
 * view is alive. A search can start from a chosen suggestion, from voice recognition through an
 * activity result launcher, or from a picked or captured image, and each of these paths ends in
 * showSearchResults. Filters pass through an activity-scoped FilterViewModel whose filters are
 * observed here and copied into the screen's own view model. Subclasses supply the media type, the
 * adapter, the layout manager, the new-search action and the details screen.
 */
package app.core

import androidx.appcompat.widget.PopupMenu
import androidx.appcompat.app.ActionBar
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.speech.RecognizerIntent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.annotation.StringRes
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.google.android.flexbox.FlexboxLayoutManager
import com.miririx.common.analytics.ScreenAnalyticsContext
import com.miririx.consumer.R
import com.miririx.consumer.views.SearchAutocompleteView
import com.miririx.ui.enums.MediaTypeEnum
import com.miririx.ui.models.Contributor
import com.miririx.ui.models.ImageFilterOptions
import com.miririx.ui.models.Media2
import com.miririx.ui.models.SearchFilters
import com.miririx.ui.models.StockImage
import com.miririx.ui.models.Video
import com.miririx.ui.models.VideoFilterOptions

/**
 * MediaViewType must be both CollectionItemLike and ItemIdentifiable, because the adapter, the
 * heart click (which reads id) and the lookup in setFolderSelected all depend on both.
 */
abstract class BaseMediaSearchFragment<VM : SearchFilterViewModel, MediaViewType> :
    BaseListFragment<List<MediaViewType>, VM>(), CollectionsListHost, MediaDetailsPageAware,
    CollectionChooser where MediaViewType : CollectionItemLike, MediaViewType : ItemIdentifiable {
    /**
     * Non-null only between onCreateView and onDestroyView.
     */
    private var binding: MediaSearchBinding? = null

    /**
     * Created once in setupViews while it is null, and cleared in onDestroyView so the next view
     * gets a fresh adapter.
     */
    private var mediaAdapter: BaseListAdapter<MediaViewType>? = null
    private var appliedFiltersAdapter: AppliedFilterAdapter? = null
    /**
     * Assigned at the start of onViewCreated, ahead of setupObservers, which passes it to the
     * collection helper.
     */
    lateinit var collectionProcessVM: FolderCollectionViewModel
    /**
     * Held only so that the collection chooser can store and read it back through setPopupMenu and
     * getPopupMenu.
     */
    private var pageHelper: PopupMenu? = null
    /**
     * Written in onPause and starts at 0, so the first flexbox setup scrolls to the top.
     */
    private var lastVisiblePosition = 0
    /**
     * Registered in onCreateView and nulled in onDestroyView, so callers go through the nullable
     * getter.
     */
    private var voiceLauncher: ActivityResultLauncher<Intent>? = null
    private var imageSearchHelper: ImagePicker? = null
    /**
     * Scoped to the activity, so filter choices made on another fragment of the same activity
     * reach this screen's observer.
     */
    val filterViewModel: FilterViewModel by viewModels({ requireActivity() })
    /**
     * Holds the media type between starting a voice or image search and receiving its result,
     * because the result callbacks do not carry it. Defaults to IMAGE.
     */
    private var mediaType = MediaTypeEnum.IMAGE
    /**
     * Null when the activity does not implement SearchHostCallback; the cast runs once, on first
     * access.
     */
    val host: SearchHostCallback? by lazy { requireActivity() as? SearchHostCallback }

    abstract fun getScreenMediaType(): MediaTypeEnum

    /**
     * Inflates the shared toolbar layout into the fragment's root view, which must be a ViewGroup,
     * and then makes it the action bar.
     */
    fun createToolbar() {
        View.inflate(requireContext(), com.miririx.ui.R.layout.toolbar, view as ViewGroup)
        setupToolbar()
    }

    /**
     * The toolbar createToolbar inflated becomes the activity's action bar.
     */
    private fun setupToolbar() {
        (activity as? AppCompatActivity)?.setSupportActionBar(requireView().findViewById<Toolbar>(R.id.tb_toolbar))
    }

    /**
     * Acts only on RESULT_OK with data present. The first recognised phrase is used, since the
     * intent asks for one result. If no results come back, the search still runs with an empty
     * phrase and the media type stored when voice search began.
     */
    private fun handleVoiceResult(result: ActivityResult) {
        if (result.resultCode == Activity.RESULT_OK) {
            val data = result.data
            if (data != null) {
                val results = data.getStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS)
                val phrase = results?.firstOrNull() ?: ""
                showSearchResults(mediaType, phrase, null, shouldRecordActivity = true)
            }
        }
    }

    /**
     * A null path hides the preview.
     */
    private fun onImageSelected(filePath: String?) {
        showImagePreview(filePath)
    }

    /**
     * A camera image searches with the stored media type and is not recorded as activity.
     */
    private fun onImageCaptured(filePath: String) {
        showSearchResults(mediaType, null, ImageSource.IMAGE_SOURCE_CAMERA, filePath, false)
    }

    fun showImagePreview(filePath: String?) {
        ViewVisibilityHelper.setVisible(binding!!.flSearchByImageDraggablePreview, filePath != null)
        if (filePath != null) {
            Glide.with(requireContext())
                .load("file://$filePath").into(binding!!.ivSearchByImagePreview)
        }
    }

    /**
     * Both the voice launcher and the image picker's launchers are registered here, which meets
     * the rule that registerForActivityResult must run before the fragment is started.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = MediaSearchBinding.inflate(inflater, container, false)
        voiceLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult(), ::handleVoiceResult)
        setupImageSearch()
        return binding!!.root
    }

    /**
     * The collection view model is set before super.onViewCreated. The adapters and the search
     * view listener are attached before the title decides between a toolbar and the autocomplete
     * view.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        initCollectionProcessViewModel()
        super.onViewCreated(view, savedInstanceState)
        binding!!.searchAutocompleteView.attachViewModel(this, viewModelFactory)
        updateSearchHint()
        setupViews()
        setupAppliedFilters()
        setupSearchView()
        // With a custom title the screen gets a toolbar and the autocomplete view stays as the
        // layout has it; with no custom title the autocomplete view is shown.
        if (!viewModel.hasNoCustomTitle) {
            createToolbar()
            return
        }
        ViewVisibilityHelper.show(binding!!.searchAutocompleteView)
    }

    private fun initCollectionProcessViewModel() {
        collectionProcessVM = ViewModelProvider(this, viewModelFactory).get(FolderCollectionViewModel::class.java)
    }

    /**
     * Every observer is bound to viewLifecycleOwner, so all of them stop when the view is
     * destroyed.
     */
    override fun setupObservers() {
        super.setupObservers()
        viewModel.appliedFilterChips.observe(viewLifecycleOwner) { list: List<AppliedFilter>? ->
            this.updateAppliedFilters(
                list
            )
        }
        viewModel.resultsText.observe(viewLifecycleOwner) { result: String? -> this.updateResultCount(result) }
        viewModel.filtersActive.observe(viewLifecycleOwner) { visibility: Boolean? -> this.updateFiltersVisibility(visibility) }
        // A saved image path starts a camera-source search at once.
        LifecycleExtensions.observe(
            viewModel.savedImagePath,
            viewLifecycleOwner
        ) { filePath -> onImageCaptured(filePath as String) }
        viewModel.reverseImageSearchFilePathData.observe(viewLifecycleOwner) { filePath: String? -> onImageSelected(filePath) }
        CollectionChooser.CollectionMenuHelper.observeCollections(this, collectionProcessVM)
        // onSearchRequested and showSearchResults remove this observer before resetting the shared
        // filters, so that their own reset does not come back here as a user choice and get
        // tracked.
        LifecycleExtensions.observe(
            filterViewModel.filters,
            viewLifecycleOwner
        ) { filters -> onFilterSelected(filters as SearchFilters?) }
    }

    private fun updateAppliedFilters(data: List<AppliedFilter>?) {
        appliedFiltersAdapter?.submitItems(data)
    }

    private fun updateResultCount(count: String?) {
        // The count is shown only on screens created with show_result_count. Otherwise it stays
        // hidden, as setupAppliedFilters left it.
        if (viewModel.showResultCount) {
            ViewVisibilityHelper.show(binding!!.tvResultCount)
            binding!!.tvResultCount.text = count
        }
    }

    private fun updateFiltersVisibility(visibility: Boolean?) {
        ViewVisibilityHelper.setVisible(binding!!.rvAppliedFilters, visibility!!)
    }

    /**
     * Routes each action of the autocomplete view. Voice and image requests store the media type
     * first, because their results arrive later through other callbacks.
     */
    fun createSearchViewListener(): SearchAutocompleteView.SearchViewListener {
        return object : SearchAutocompleteView.SearchViewListener {
            override fun onVoiceSearchRequested(mediaType: MediaTypeEnum) {
                this@BaseMediaSearchFragment.mediaType = mediaType
                val intent = Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH)
                // Free-form recognition limited to one result, which is the one handleVoiceResult
                // reads.
                intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL, RecognizerIntent.LANGUAGE_MODEL_FREE_FORM)
                intent.putExtra(RecognizerIntent.EXTRA_MAX_RESULTS, 1)
                getVoiceLauncher()?.launch(intent)
            }

            override fun onImageSourceSelected(imageSource: ImageSource, selectedMediaType: MediaTypeEnum) {
                this@BaseMediaSearchFragment.mediaType = selectedMediaType
                getImageSearchHelper().pickImage(imageSource)
            }

            /**
             * A suggestion brings its own title and media type, and the search it starts is
             * recorded.
             */
            override fun onSuggestionSelected(searchItem: MediaItem2) {
                val query = searchItem.title
                val mte = searchItem.mediaType
                showSearchResults(mte, query, null, null, true)
            }

            override fun onFiltersRequested() {
                onSearchRequested()
            }

            /**
             * Combines the typed query with any reverse-image source and path already held by the
             * view model, so switching the media type keeps a pending image search.
             */
            override fun onMediaTypeSearched(mediaType: MediaTypeEnum) {
                val query = binding!!.searchAutocompleteView.query
                val filePath = viewModel.reverseImageSearchFilePathData.value
                val imageSource: ImageSource? = viewModel.reverseImageSearchData.value
                showSearchResults(mediaType, query, imageSource, filePath, true)
            }
        }
    }

    /**
     * A screen set to return to the previous one refreshes its host. Otherwise it stops listening
     * to shared filters and starts a new search. In both cases the shared filters are reset
     * afterwards.
     */
    open fun onSearchRequested() {
        if (viewModel.shouldReturnToPrevious) {
            finishHostWithResult()
        } else {
            filterViewModel.filters.removeObservers(viewLifecycleOwner)
            startNewSearch()
        }
        // Without options of its own the screen hands over the default ones.
        filterViewModel.updateFilters(viewModel.filterOptions ?: viewModel.getDefaultFilterOptions())
    }

    /**
     * Does nothing once the activity is gone or finishing. Before navigating, the filter observer
     * is removed and the shared filters are reset to defaults, so the results screen starts clean.
     * A null mediaType opens the results screen as IMAGE.
     */
    open fun showSearchResults(
        mediaType: MediaTypeEnum? = null, query: String? = null, imageSource: ImageSource? = null,
        filePath: String? = null, shouldRecordActivity: Boolean
    ) {
        val activity: Activity? = activity
        if (activity == null || activity.isFinishing) {
            return
        }
        filterViewModel.filters.removeObservers(viewLifecycleOwner)
        filterViewModel.updateFilters(viewModel.getDefaultFilterOptions())

        navigateTo(
            SearchResultsFragment.newInstance(
                mediaType ?: MediaTypeEnum.IMAGE,
                query,
                imageSource,
                filePath,
                shouldRecordActivity
            )
        )
    }

    abstract fun startNewSearch()

    /**
     * Clears the listener, the preview image and the list adapter, so the destroyed view tree
     * keeps no references to them. Then it drops every view-bound field, and getBinding,
     * getMediaAdapter and getImageSearchHelper throw until the view is created again.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        if (binding != null) {
            binding!!.searchAutocompleteView.searchViewListener = null
            binding!!.ivSearchByImagePreview.setImageBitmap(null)
            binding!!.rvMedia.adapter = null
        }
        this.voiceLauncher = null
        this.imageSearchHelper = null
        this.mediaAdapter = null
        this.appliedFiltersAdapter = null
        this.binding = null
    }

    abstract fun createMediaAdapter(itemLikeListener: ItemLikeListener): BaseListAdapter<MediaViewType>

    abstract fun createLayoutManager(): RecyclerView.LayoutManager?

    private fun createLinearItemDecoration(manager: LinearLayoutManager): RecyclerView.ItemDecoration =
        SpacingItemDecoration(LinearSpacing(manager.orientation, resources.getDimensionPixelSize(com.miririx.ui.R.dimen.padding_small_2)))

    /**
     * Flexbox spacing is one uniform gap, since this decoration takes no orientation.
     */
    private fun createFlexItemDecoration(manager: FlexboxLayoutManager): RecyclerView.ItemDecoration =
        SpacingItemDecoration(resources.getDimensionPixelSize(com.miririx.ui.R.dimen.padding_small_2))

    /**
     * Whether this screen is the first of its stack (a tab's root) in its host.
     */
    private fun isRootFragment(): Boolean = (activity as? BaseActivity)?.getRootFragments()?.contains(this) == true

    /**
     * Returns true only when it closed an open suggestion popup. Otherwise back proceeds, and a
     * root fragment first resets the shared filters to defaults.
     */
    override fun onBackPressed(): Boolean {
        if (binding == null || !binding!!.searchAutocompleteView.isPopupShowing()) {
            if (isRootFragment()) {
                filterViewModel.updateFilters(viewModel.getDefaultFilterOptions())
            }
            return false
        } else {
            binding!!.searchAutocompleteView.dismissSuggestions(false)
            return true
        }
    }

    /**
     * Applied filters show as a horizontal chip row with spacing between chips. The row and the
     * result count start hidden until their observers report.
     */
    fun setupAppliedFilters() {
        val adapter = AppliedFilterAdapter()
        adapter.setMediaType(getMediaType())
        appliedFiltersAdapter = adapter
        binding!!.rvAppliedFilters.adapter = appliedFiltersAdapter
        val manager = LinearLayoutManager(
            requireContext(),
            RecyclerView.HORIZONTAL,
            false
        )
        binding!!.rvAppliedFilters.addItemDecoration(
            SpacingItemDecoration(LinearSpacing(manager.orientation, resources.getDimensionPixelSize(com.miririx.ui.R.dimen.padding_small_2)))
        )
        binding!!.rvAppliedFilters.layoutManager = manager
        binding!!.rvAppliedFilters.setOnItemClickListener(createClickListener())
        ViewVisibilityHelper.hide(binding!!.tvResultCount)
        ViewVisibilityHelper.hide(binding!!.rvAppliedFilters)
    }

    fun createClickListener(): ItemClickListener {
        return ItemClickListener { recyclerView: RecyclerView, view: View, position: Int, id: Long -> this.onResultClicked(recyclerView, view, position, id) }
    }

    /**
     * Removes the tapped chip's filter from a copy of the current options and pushes the result to
     * the shared filterViewModel. The filters observer then passes it back into onFilterSelected.
     */
    private fun onResultClicked(recyclerView: RecyclerView?, view: View, position: Int, id: Long) {
        val appliedFiltersAdapter = appliedFiltersAdapter ?: return
        val appliedFilter = appliedFiltersAdapter.getItemAt(position) as AppliedFilter? ?: return
        // A null filterOptions gives null here: nothing is removed and the default options are
        // handed over.
        val updatedFilters = viewModel.filterOptions?.copyFilters()
        viewModel.removeFilter(updatedFilters, appliedFilter)
        filterViewModel.updateFilters(updatedFilters ?: viewModel.getDefaultFilterOptions())
        analytics.trackFilterRemoved(getAnalyticsContext())
    }

    /**
     * A NetworkException shows the disconnected state and any other error shows the generic error
     * view; clearView hides the list first.
     */
    override fun showError(throwable: Throwable) {
        super.showError(throwable)
        clearView()
        if (throwable is NetworkException) {
            ViewVisibilityHelper.show(binding!!.stateDisconnected)
        } else {
            ViewVisibilityHelper.show(binding!!.errorView)
        }
    }

    fun createToolbarClickListener(): View.OnClickListener {
        return View.OnClickListener { view: View -> this.onToolbarClicked(view) }
    }

    /**
     * Both retry buttons, on the error view and the disconnected view, reload the view model.
     */
    private fun onToolbarClicked(view: View) {
        viewModel.reload()
    }

    fun getBinding(): MediaSearchBinding {
        return binding!!
    }

    /**
     * A tap on an item opens it through onItemLiked. A heart tap opens the collection menu only
     * when the item at that position exists and has a non-null id.
     */
    private fun createItemLikeListener(): ItemLikeListener {
        return object : ItemLikeListener {
            override fun onItemClick(position: Int) {
                onItemLiked(position)
            }

            override fun onHeartClick(position: Int, view: View) {
                val collectionItemLike = getMediaAdapter().getItemAt(position)
                if (collectionItemLike != null) {
                    val id = collectionItemLike.id
                    if (id != null) {
                        CollectionChooser.CollectionMenuHelper.onAddToCollectionClicked(this@BaseMediaSearchFragment, id, view)
                    }
                }
            }
        }
    }

    /**
     * Runs from onCreateView, so the picker's launchers are registered in time.
     */
    fun setupImageSearch() {
        imageSearchHelper = this.createImageSearchHelper()
        getImageSearchHelper().setListener(createImagesPickedListener())
        getImageSearchHelper().registerLaunchers(this, 1)
    }

    open fun createImageSearchHelper(): ImagePicker {
        return ImagePicker(this)
    }

    fun createImagesPickedListener(): ImagePicker.ResultListener {
        // Picked images go to the view model's saveImageFromUri; filterIsInstance keeps only the
        // elements that are Uri instances.
        return ImagePicker.ResultListener { _, uris -> viewModel.saveImageFromUri(uris.filterIsInstance<Uri>()) }
    }

    override fun configureActionBar(actionBar: ActionBar) {
        actionBar.setDisplayHomeAsUpEnabled(true)
        actionBar.setTitle(viewModel.displayTitle)
    }

    /**
     * The adapter outlives the view. PREVENT_WHEN_EMPTY restores the list's scroll state only once
     * the adapter has items. A new layout manager is made on each call, and its type picks the
     * spacing decoration; other manager types get none.
     */
    private fun setupViews() {
        if (this.mediaAdapter == null) {
            this.mediaAdapter = this.createMediaAdapter(this.createItemLikeListener())
            getMediaAdapter().stateRestorationPolicy =
                RecyclerView.Adapter.StateRestorationPolicy.PREVENT_WHEN_EMPTY
        }
        val manager: RecyclerView.LayoutManager? = this.createLayoutManager()
        binding!!.rvMedia.setLayoutManager(manager)
        binding!!.rvMedia.setAdapter(getMediaAdapter())
        if (manager is LinearLayoutManager) {
            binding!!.rvMedia.addItemDecoration(createLinearItemDecoration(manager))
        } else if (manager is FlexboxLayoutManager) {
            binding!!.rvMedia.addItemDecoration(createFlexItemDecoration(manager))
            // Restores the position saved in onPause. Only this flexbox branch reads
            // lastVisiblePosition back.
            manager.scrollToPosition(lastVisiblePosition)
        }
    }

    private fun setupSearchView() {
        binding!!.searchAutocompleteView.searchViewListener = createSearchViewListener()
        ErrorStateHelper.setRetryListener(binding!!.errorView, createToolbarClickListener())
        ErrorStateHelper.setRetryListener(binding!!.stateDisconnected, createToolbarClickListener())
        // The draggable preview's bottom offset is taken from the app bar's measured height at
        // this moment.
        binding!!.flSearchByImageDraggablePreview.bottomOffset = binding!!.appBarLayout.measuredHeight
    }

    override fun showEmpty() {
        clearView()
        ViewVisibilityHelper.show(binding!!.emptyView)
    }

    /**
     * Keeps the list visible, hides the empty, error and disconnected views, then submits the
     * data.
     */
    override fun onDataLoaded(data: List<MediaViewType>) {
        clearView(false)
        ViewVisibilityHelper.show(binding!!.rvMedia)
        getMediaAdapter().submitList(data)
    }

    // Hides the state views and, when hideContent is set, the media list as well.
    private fun clearView(hideContent: Boolean = true) {
        if (hideContent) {
            ViewVisibilityHelper.hide(binding!!.rvMedia)
        }
        ViewVisibilityHelper.hide(binding!!.emptyView)
        ViewVisibilityHelper.hide(binding!!.errorView)
        ViewVisibilityHelper.hide(binding!!.stateDisconnected)
    }

    /**
     * A later page only shows a loading row at the end of the list. Otherwise the app bar
     * collapses while loading and expands after it, the spinner follows isLoading, and clearView
     * hides the list only on the first page. For example, when page 2 finishes loading, the list
     * stays, the state views hide and the loading row is removed.
     */
    override fun showLoading(isLoading: Boolean) {
        if (isLoading && !viewModel.isFirstPage()) {
            getMediaAdapter().showLoadingItem()
        } else {
            binding!!.appBarLayout.setExpanded(!isLoading, false)
            ViewVisibilityHelper.setVisible(binding!!.stateLoading, isLoading)
            clearView(viewModel.isFirstPage())
            if (!isLoading) {
                getMediaAdapter().hideLoadingItem()
            }
        }
    }

    /**
     * Refreshes the host only when it is a ContentController; otherwise nothing happens.
     */
    open fun finishHostWithResult() {
        val activity = activity
        if (activity !is ContentController) {
            return
        }
        activity.refresh()
    }

    /**
     * Applies the chosen filters to the screen's view model and tracks them as a keyword search
     * with the current query.
     */
    private fun onFilterSelected(filters: SearchFilters?) {
        viewModel.updateFilterOptions(filters)
        analytics.trackFiltersApplied(
            getScreenMediaType(),
            AnalyticsEventType.EVENT_PARAM_VALUE_KEYWORD,
            viewModel.query,
            filters,
            false,
            getAnalyticsContext()
        )
    }

    /**
     * Only screens without a custom title show a hint, which is the display title or an empty
     * string.
     */
    fun updateSearchHint() {
        if (viewModel.hasNoCustomTitle) {
            binding!!.searchAutocompleteView.setHint(viewModel.displayTitle ?: "")
            binding!!.searchAutocompleteView.setMediaType(getScreenMediaType())
        }
    }

    /**
     * Full-screen mode is on while this screen is resumed and off when it pauses.
     */
    override fun onResume() {
        super.onResume()
        host?.setFullScreenMode(true)
    }

    override fun onPause() {
        super.onPause()
        host?.setFullScreenMode(false)
        // The position is captured only when the layout manager is a LinearLayoutManager.
        val layoutManager = binding!!.rvMedia.layoutManager
        if (layoutManager is LinearLayoutManager) {
            lastVisiblePosition = layoutManager.findLastVisibleItemPosition()
        }
    }

    /**
     * Skips position -1 (RecyclerView.NO_POSITION). Page numbers use integer division: with
     * pageSize 20 and totalResults 130, a tap at position 45 is tracked as page 45/20+1 = 3 of
     * 130/20 = 6.
     */
    open fun onItemLiked(position: Int) {
        val itemCount = viewModel.totalResults
        val pageSize = viewModel.pageSize
        if (position == -1) {
            return
        }
        val consumerAnalytics = analytics
        val media = getMediaAdapter().getItemAt(position)?.media
        consumerAnalytics.trackMediaSelected(
            media!!,
            position / pageSize + 1,
            itemCount / pageSize,
            getAnalyticsContext()
        )
        openMediaDetails(position, viewModel.items)
    }

    abstract fun openMediaDetails(position: Int, mediaItems: List<*>?)

    /**
     * Adapter item ids are the media id's String hashCode widened to Long. An unknown id does
     * nothing. The item itself is passed as the change payload, so the row is updated in place.
     */
    override fun setFolderSelected(mediaId: String, hasSucceeded: Boolean?) {
        val itemId = mediaId.hashCode().toLong()
        val filesItem = getMediaAdapter().findItemById(itemId)
        if (filesItem == null) {
            return
        }
        filesItem.isAddedToCollection = hasSucceeded
        getMediaAdapter().notifyItemChanged(
            getMediaAdapter().getItemPosition(filesItem), filesItem
        )
    }

    override fun getPopupMenu(): PopupMenu? {
        return pageHelper
    }

    override fun setPopupMenu(tracker: PopupMenu?) {
        this.pageHelper = tracker
    }

    override fun getCollectionViewModel(): FolderCollectionViewModel {
        return collectionProcessVM
    }

    override fun onViewModelError(): BaseViewModel3 {
        return viewModel
    }

    /**
     * Valid only between onCreateView and onDestroyView; the !! throws outside that span.
     */
    fun getImageSearchHelper(): ImagePicker {
        return imageSearchHelper!!
    }

    /**
     * Throws before setupViews has run and after onDestroyView.
     */
    fun getMediaAdapter(): BaseListAdapter<MediaViewType> {
        return mediaAdapter!!
    }

    fun getVoiceLauncher(): ActivityResultLauncher<Intent>? {
        return voiceLauncher
    }

    override fun getMediaType(): MediaTypeEnum {
        return getScreenMediaType()
    }

    override val isSplitScreen: Boolean
        get() = false

    /**
     * Every event carries the search-results screen plus the name of this screen's media type.
     */
    override fun getAnalyticsContext(): ScreenAnalyticsContext {
        return ANALYTICS_CONTEXT.withAssetType(getScreenMediaType().getName())
    }

    companion object {
        private val ANALYTICS_CONTEXT: ScreenAnalyticsContext = ScreenAnalyticsContext(AnalyticsScreen.SEARCH_RESULTS)

        /**
         * Packs a screen's start parameters under fixed keys, with null values stored as null. The
         * image path is a String stored with putSerializable.
         */
        fun buildArguments(
            query: String?, filterOptions: SearchFilters?,
            imageSource: ImageSource?, imageDataPath: String?,
            showResultCount: Boolean,
            title: String?, shouldRecordActivity: Boolean
        ): Bundle {
            val arguments = Bundle()
            arguments.putString("query", query)
            arguments.putParcelable("filter_options", filterOptions)
            arguments.putSerializable("reverse_image_search_data_source", imageSource)
            arguments.putSerializable("reverse_image_search_file_path", imageDataPath)
            arguments.putBoolean("show_result_count", showResultCount)
            arguments.putString("title", title)
            arguments.putBoolean("record_activity", shouldRecordActivity)
            return arguments
        }

        /**
         * The keyword also serves as the title. There is no result count and no activity
         * recording.
         */
        fun createKeywordArguments(keyword: String): Bundle {
            return buildArguments(keyword, null, null, null, false, keyword, false)
        }

        /**
         * Only IMAGE and VIDEO are accepted, and any other type throws. A missing contributor
         * filters by id "0", and a blank name uses the unknown-artist string. For example, a VIDEO
         * contributor named "Lee" gives the same-contributor video title formatted with "Lee".
         */
        fun createContributorArguments(
            context: Context, contributor: Contributor?,
            mediaType: MediaTypeEnum
        ): Bundle {
            val filterOptions: SearchFilters = when (mediaType) {
                MediaTypeEnum.IMAGE -> ImageFilterOptions()
                MediaTypeEnum.VIDEO -> VideoFilterOptions()
                else -> throw java.lang.IllegalArgumentException("Invalid media item type: $mediaType")
            }
            filterOptions.contributor = listOf<String>(contributor?.id ?: "0")
            val contributorName =
                if (contributor?.displayName.isNullOrBlank()) context.resources?.getString(
                    R.string.media_details_unknown_artist
                ) else contributor?.displayName

            @StringRes val title: Int = when (mediaType) {
                MediaTypeEnum.IMAGE -> R.string.same_contributor_image_title
                MediaTypeEnum.VIDEO -> R.string.same_contributor_video_title
                else -> throw java.lang.IllegalArgumentException("Invalid media item type: $mediaType")
            }

            return buildArguments(
                null,
                filterOptions,
                null,
                null,
                false,
                context.getString(title, contributorName),
                false
            )
        }

        /**
         * StockImage gets image filters and Video gets video filters; any other item throws. The
         * model filter takes the item's releases, and the title is formatted with the item's id.
         */
        fun createModelArguments(context: Context, mediaItem: DetailedMedia): Bundle {
            val filterOptions: SearchFilters = when (mediaItem) {
                is StockImage -> ImageFilterOptions()
                is Video -> VideoFilterOptions()
                else -> throw java.lang.IllegalArgumentException("Invalid media item type: $mediaItem")
            }
            filterOptions.model = mediaItem.releases

            @StringRes val title: Int = R.string.same_model_title

            return buildArguments(
                null,
                filterOptions,
                null,
                null,
                false,
                context.getString(title, (mediaItem as Media2).id),
                false
            )
        }
    }
}
