/*
 * Abstract base for a screen that shows one media item: its preview, description, contributor,
 * keywords and three horizontal lists of other items, with download, share and save-to-collection
 * actions. Data comes from the view model through the LiveData observers set up in setupObservers,
 * which feed the adapters and the binding; onDataLoaded fills the main content once the item
 * arrives. Setup runs in a fixed order: onCreate builds and starts MediaActions, onCreateView
 * builds the view through the lazy binding and adds the menu, and onViewCreated wires keywords,
 * listeners and lists. Normal versus full-screen state is kept in the view model's viewMode and
 * kept in step with the hosting activity through ScreenStateAware. Downloads need a signed-in
 * user: pending flags are stored in the view model, and onLoginCompleted resumes the waiting
 * action when userLiveData emits.
 */
package app.core

import androidx.appcompat.widget.PopupMenu
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.content.res.ColorStateList
import android.content.res.Configuration
import android.os.Build
import android.os.Bundle
import android.util.Size
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import androidx.core.view.MenuProvider
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import androidx.appcompat.app.ActionBar
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.flexbox.FlexboxLayoutManager
import com.miririx.common.analytics.ScreenAnalyticsContext
import com.miririx.consumer.R
import com.miririx.consumer.activities.DownloadActivity
import com.miririx.consumer.activities.SignInUpHomeActivity
import com.miririx.consumer.broadcasters.ApplicationSelectorReceiver
import com.miririx.ui.R as UiR
import com.miririx.ui.enums.MediaTypeEnum
import com.miririx.ui.models.Contributor
import com.miririx.ui.models.Media2
import com.miririx.ui.views.RatingPrompt

/**
 * Subclasses supply the view model, the binding, the media type, and what happens when a keyword,
 * a listed item or the contributor is clicked.
 */
abstract class AbstractMediaDetailsFragment<MediaModel, VM : MediaDetailsViewModel>
    : BaseListFragment<MediaModel, VM>(),
    ScreenStateAware,
    BottomSheetHost,
    CollectionChooser,
    MediaDetailsPageAware,
    MediaActions.Callback,
    MenuProvider where MediaModel : Media2, MediaModel : DetailedMedia {

    open var isAnimating = false
    /**
     * Set when back is about to close the screen; setScreenState then ignores every request, so no
     * full-screen change starts while leaving. It is cleared again in onViewCreated.
     */
    private var isBackPressed = false
    /**
     * Exists only between setupKeywords and onDestroyView; getKeywordAdapter uses !! and throws
     * outside that span, which is why the keywords observer checks for null first.
     */
    private var keywordAdapter: KeywordAdapter? = null
    /**
     * Holds whatever popup menu the collection chooser hands in through setPopupMenu, and returns
     * it from getPopupMenu.
     */
    private var detailsHost: PopupMenu? = null
    /**
     * Lives from onCreate to onDestroy, longer than any single view; getMediaActions throws when
     * called outside that span.
     */
    private var mediaActions: MediaActions? = null

    /**
     * Built on first access and kept for the fragment's whole life, so createView and release are
     * called on the same object each time a view is made and destroyed.
     */
    protected val binding: MediaDetailsAdapter by lazy { createBinding() }
    /**
     * Scoped to this fragment; also handed out through getCollectionViewModel and watched by
     * observeCollections.
     */
    protected val sharedViewModel: FolderCollectionViewModel by lazy {
        ViewModelProvider(this, viewModelFactory)[FolderCollectionViewModel::class.java]
    }
    /**
     * These three adapters are created once and outlive the view; setupRecyclers attaches them
     * again to each new view's lists.
     */
    protected val similarItemsAdapter: ItemAdapter by lazy { ItemAdapter() }
    protected val previewAdapter: ItemAdapter by lazy { ItemAdapter() }
    protected val relatedMediaAdapter: ItemAdapter by lazy { ItemAdapter() }

    /**
     * Loading starts as soon as the base class asks for the view model, using the id and record
     * flag read from the arguments.
     */
    override fun createViewModel(): VM = newViewModel().apply {
        loadMedia(getMediaId(), shouldRecordActivity())
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = binding.createView(inflater, container)
        // Tying the provider to viewLifecycleOwner removes the menu when the view is destroyed, so
        // recreating the view does not add the menu a second time.
        requireActivity().addMenuProvider(this, viewLifecycleOwner)
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        isBackPressed = false
        setupKeywords()
        setupListeners()
        setupRecyclers()

        // getCurrentScreenState is NORMAL when the parent fragment is not ScreenStateAware. For
        // example, parent FULL_SCREEN and viewMode NORMAL leads to a request for FULL_SCREEN with
        // no animation.
        if (getCurrentScreenState() != viewModel.viewMode) {
            setScreenState(getCurrentScreenState(), false)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Released in onDestroy rather than onDestroyView because it was created in onCreate and
        // outlives the view.
        getMediaActions().release()
        mediaActions = null
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding.release()
        keywordAdapter = null
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Built before super.onCreate, so it already exists when the base class's onCreate runs.
        mediaActions = createMediaActions(activity, this)
        getMediaActions().attach(this)
        getMediaActions().start()

        super.onCreate(savedInstanceState)
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so the related lists are reloaded each time the user returns to
        // the screen.
        viewModel.loadRelated()
    }

    override fun setupObservers() {
        super.setupObservers()
        observeCollections(sharedViewModel)
        viewModel.keywordsLiveData.observe(viewLifecycleOwner) { keywords ->
            if (keywordAdapter != null) {
                getKeywordAdapter().setItems(keywords)
            }
        }
        // An empty list hides its section and a non-empty one shows it; the adapter gets the list
        // either way.
        viewModel.similarMediaLiveData.observe(viewLifecycleOwner) { items ->
            ViewVisibilityHelper.setVisible(binding.similarLayout, items.isNotEmpty())
            similarItemsAdapter.setItems(items)
        }
        viewModel.sameModelLiveData.observe(viewLifecycleOwner) { items ->
            ViewVisibilityHelper.setVisible(binding.relatedLayout, items.isNotEmpty())
            relatedMediaAdapter.setItems(items)
        }
        // previewLayout can be null; the visibility change is then skipped, but the adapter still
        // gets the items.
        viewModel.relatedMediaLiveData.observe(viewLifecycleOwner) { items ->
            val layout = binding.previewLayout
            if (layout != null) {
                ViewVisibilityHelper.setVisible(layout, items.isNotEmpty())
            }
            previewAdapter.setItems(items)
        }
        // The emitted value is a string resource id; onDownloadButtonLabelChanged treats -1 as
        // keeping the current label.
        viewModel.buttonLiveData.observe(viewLifecycleOwner, ::onDownloadButtonLabelChanged)
        // Every user update calls onLoginCompleted, which does nothing unless the user is signed
        // in and an action is waiting.
        viewModel.userLiveData.observe(viewLifecycleOwner) { onLoginCompleted() }
    }

    /**
     * Called from onBackPressed just before the screen is allowed to close; does nothing in this
     * class.
     */
    open fun resetScreen() {}

    /** Whether the media shows in the page (portrait) rather than filling the screen. */
    open fun isPlayingInline(): Boolean = resources.configuration.orientation != Configuration.ORIENTATION_LANDSCAPE

    /** Whether full screen can be shown as the device is held (landscape), without rotating. */
    open fun canShowFullScreen(): Boolean = resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE

    /** Closed: no longer added to its activity, or on its way out. */
    fun isScreenClosed(): Boolean = !isAdded || isRemoving || activity == null

    override val isSplitScreen: Boolean get() = false

    /**
     * clearScreen(false) hides the progress and error views but leaves the content visible; the
     * content and download button are then shown.
     */
    override fun onDataLoaded(item: MediaModel) {
        ViewVisibilityHelper.hide(binding.progressView)
        clearScreen(false)

        ViewVisibilityHelper.show(binding.contentView)
        ViewVisibilityHelper.show(binding.downloadButton)
        binding.descriptionView.text = item.description
        binding.downloadLabelView.setText(viewModel.getButtonLabel())

        // Does nothing when the item has no preview.
        updatePreviewImage(item)

        item.contributor?.let { contributor -> bindContributor(contributor) }
    }

    fun clearScreen(hideContent: Boolean = true) {
        if (hideContent) {
            ViewVisibilityHelper.hide(binding.contentView)
        }
        ViewVisibilityHelper.hide(binding.progressView)
        ViewVisibilityHelper.hide(binding.errorView)
        ViewVisibilityHelper.hide(binding.networkErrorView)
    }

    fun updatePreviewImage(item: MediaModel) {
        val preview = item.getPreview() ?: return
        val url = preview.url ?: ""
        binding.loadPreview(url, Size(preview.width, preview.height))
    }

    fun bindContributor(contributor: Contributor) {
        // The contributor block is shown only when hasName is true, although the name view itself
        // is always made visible below.
        ViewVisibilityHelper.setVisible(binding.contributorLayout, contributor.hasName)
        binding.contributorName.text = contributor.displayName
        binding.contributorInitialView.text = viewModel.getContributorInitial()
        ViewVisibilityHelper.show(binding.contributorName)
        // The initials stay visible only when the avatar fails to load
        ImageLoader.load(
            binding.contributorImage,
            ImageRequest.Builder(contributor.thumbUrl)
                .onStartCallBack {
                    ViewVisibilityHelper.show(binding.contributorPlaceholder)
                }
                .onFinishCallBack {
                    // The image can finish loading after onDestroyView has released the binding;
                    // the isBound check keeps these callbacks away from released views.
                    if (binding.isBound()) {
                        ViewVisibilityHelper.hide(binding.contributorInitialView)
                        ViewVisibilityHelper.hide(binding.contributorPlaceholder)
                    }
                }
                .onErrorCallBack {
                    if (binding.isBound()) {
                        ViewVisibilityHelper.show(binding.contributorInitialView)
                        ViewVisibilityHelper.hide(binding.contributorPlaceholder)
                    }
                }
                .priority(ImageLoadPriority.IMMEDIATE)
                .build()
        )
    }

    /**
     * A new adapter is made for each new view, because onDestroyView clears it. Nested scrolling
     * is off so the keyword list moves with the page, and the flexbox manager wraps keywords onto
     * several lines.
     */
    protected fun setupKeywords() {
        if (keywordAdapter == null) {
            keywordAdapter = KeywordAdapter(UiR.layout.item_media_keyword)
        }
        binding.keywordsRecycler.isNestedScrollingEnabled = false
        binding.keywordsRecycler.layoutManager = FlexboxLayoutManager(requireContext())
        binding.keywordsRecycler.adapter = getKeywordAdapter()
        getKeywordAdapter().setOnItemClickListener(createKeywordClickHandler())
    }

    protected open fun setupListeners() {
        binding.actionButton.setOnClickListener { onActionButtonClicked(viewModel.mediaId) }
        // Close and share buttons are nullable; in layouts without them no listener is set.
        binding.closeButton?.setOnClickListener { onCloseClicked() }
        binding.shareButton?.setOnClickListener { onShareButtonClicked(viewModel.mediaId) }
        // Both error views retry the same way, by reloading through the view model.
        ErrorStateHelper.setRetryListener(binding.networkErrorView, createRetryClickListener())
        ErrorStateHelper.setRetryListener(binding.errorView, createRetryClickListener())
        binding.contributorName.setOnClickListener { onContributorClicked() }
        binding.downloadLabelView.setOnClickListener { startDownload() }
        similarItemsAdapter.setOnItemClickListener(createSimilarClickHandler())
        relatedMediaAdapter.setOnItemClickListener(createRelatedClickHandler())
        previewAdapter.setOnItemClickListener(createPreviewClickHandler())
    }

    protected fun setupRecyclers() {
        setupRecycler(binding.previewRecycler, previewAdapter)
        setupRecycler(binding.relatedRecycler, relatedMediaAdapter)
        setupRecycler(binding.similarRecycler, similarItemsAdapter)
    }

    /**
     * A null list view skips every step. The lists scroll sideways and get the medium-3 margin as
     * spacing.
     */
    fun setupRecycler(recyclerView: RecyclerView?, adapter: ItemAdapter) {
        val spacing = resources.getDimensionPixelOffset(UiR.dimen.margin_medium_3)
        recyclerView?.addItemDecoration(SpacingItemDecoration(LinearSpacing(0, spacing)))
        recyclerView?.setHasFixedSize(true)
        recyclerView?.itemAnimator = DefaultItemAnimator()
        recyclerView?.layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)
        recyclerView?.adapter = adapter
    }

    /**
     * A position with no keyword gives null, and the click is ignored.
     */
    fun createKeywordClickHandler(): OnItemClickListener = OnItemClickListener { position ->
        val keyword = getKeywordAdapter().getItemOrNull(position) ?: return@OnItemClickListener
        onKeywordClicked(keyword)
    }

    /**
     * The list is read from the view model when the click happens. The preview adapter pairs with
     * getRelatedMedia, matching relatedMediaLiveData, and the next two pair with getSameModel and
     * getSimilarMedia.
     */
    fun createPreviewClickHandler(): OnItemClickListener = OnItemClickListener { position ->
        onMediaItemClicked(position, viewModel.getRelatedMedia())
    }

    fun createRelatedClickHandler(): OnItemClickListener = OnItemClickListener { position ->
        onMediaItemClicked(position, viewModel.getSameModel())
    }

    fun createSimilarClickHandler(): OnItemClickListener = OnItemClickListener { position ->
        onMediaItemClicked(position, viewModel.getSimilarMedia())
    }

    fun createRetryClickListener(): View.OnClickListener = View.OnClickListener {
        viewModel.reload()
    }

    override val screenState: PreviewState get() = viewModel.viewMode

    /**
     * Inside apply, screenState and setScreenState belong to the activity. If the activity's state
     * differs from the request, the request goes to the activity. Only when the activity already
     * has that state does the fragment store viewMode, set isReady from isPlayingInline and run
     * the enter or exit hook. Example: viewMode NORMAL, activity FULL_SCREEN, request FULL_SCREEN
     * leads to onEnterFullScreen. Nothing happens without a ScreenStateAware activity.
     */
    override fun setScreenState(state: PreviewState, animate: Boolean) {
        if (isBackPressed || viewModel.viewMode == state) {
            return
        }

        getParentHost()?.apply {
            if (screenState != state) {
                setScreenState(state, animate)
            } else {
                viewModel.viewMode = state
                viewModel.isReady = isPlayingInline()
                if (state == PreviewState.FULL_SCREEN) {
                    onEnterFullScreen(animate)
                } else {
                    onExitFullScreen(animate)
                }
            }
        }
    }

    /**
     * Hooks that subclasses override; onScreenStateChanged is called on rotation when the state
     * already matches the new orientation.
     */
    open fun onEnterFullScreen(animate: Boolean) {
    }

    open fun onExitFullScreen(animate: Boolean) {
    }

    open fun onScreenStateChanged(state: PreviewState) {
    }

    /**
     * Back consumes the event only when in full screen and in landscape, asking the activity for
     * NORMAL. In any other case, including full screen in portrait, it resets, blocks further
     * state changes, and returns false so the caller can close the screen.
     */
    override fun onBackPressed(): Boolean {
        if (viewModel.viewMode == PreviewState.FULL_SCREEN && canShowFullScreen()) {
            toScreenState(PreviewState.NORMAL)
            return true
        } else {
            resetScreen()
            isBackPressed = true
            return false
        }
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        view?.requestLayout()

        // Landscape asks for full screen and portrait asks for normal, both without animation.
        // When the state already matches, only onScreenStateChanged runs; other orientation values
        // do nothing.
        when (newConfig.orientation) {
            Configuration.ORIENTATION_LANDSCAPE -> {
                if (viewModel.viewMode == PreviewState.NORMAL) {
                    toScreenState(PreviewState.FULL_SCREEN, false)
                } else {
                    onScreenStateChanged(PreviewState.FULL_SCREEN)
                }
            }
            Configuration.ORIENTATION_PORTRAIT -> {
                if (viewModel.viewMode == PreviewState.FULL_SCREEN) {
                    toScreenState(PreviewState.NORMAL, false)
                } else {
                    onScreenStateChanged(PreviewState.NORMAL)
                }
            }
        }
    }

    override fun onMenuItemSelected(menuItem: MenuItem): Boolean {
        when (menuItem.itemId) {
            // The popup is anchored to the view with the menu item's id, looked up in the
            // activity's view hierarchy.
            R.id.mi_save_to_collection -> showCollectionMenu(
                viewModel.mediaId,
                requireActivity().findViewById<View>(menuItem.itemId)
            )
            R.id.mi_share -> shareMedia()
            R.id.mi_download_comp -> downloadComp()
        }
        return true
    }

    override fun onCreateMenu(menu: Menu, menuInflater: MenuInflater) {
        menuInflater.inflate(R.menu.media_details, menu)
    }

    override fun onPrepareMenu(menu: Menu) {
        val item = menu.findItem(R.id.mi_save_to_collection)
        // isFavorite has three states. setFolderSelected updates it and calls invalidateMenu,
        // which runs this method again to swap the icon.
        when (viewModel.isFavorite) {
            true -> item.setIcon(UiR.drawable.ic_heart_filled)
            false -> item.setIcon(UiR.drawable.ic_heart)
            null -> {
                // Favourite state still loading: show a spinner in place of the icon
                item.isEnabled = false
                val progressBar = ProgressBar(requireContext())
                progressBar.isIndeterminate = true
                progressBar.indeterminateTintList = ColorStateList.valueOf(
                    ResourcesCompat.getColor(
                        progressBar.resources,
                        UiR.color.icon_inactive,
                        requireContext().theme
                    )
                )
                // The spinner is sized to the small icon dimension, so it takes the space of the
                // icon it replaces.
                val size = progressBar.resources.getDimensionPixelSize(UiR.dimen.icon_small)
                progressBar.layoutParams = ActionBar.LayoutParams(size, size)
                item.actionView = progressBar
            }
        }
    }

    /**
     * Returns early when closed because requireContext would throw. The chooser shares the
     * consumer URL as text, with a title chosen by media type, and reports the chosen target to
     * the broadcast built below.
     */
    open fun shareMedia() {
        if (isScreenClosed()) {
            return
        }
        RatingPrompt.recordSignificantEvent(requireContext())
        val intent = createShareActionIntent()
        val shareUrl = viewModel.consumerUrl
        startActivity(
            Intent.createChooser(
                ShareIntents.createTextIntent(shareUrl),
                getString(
                    if (getMediaType() == MediaTypeEnum.IMAGE) R.string.media_details_image_share
                    else R.string.media_details_video_share
                ),
                intent.intentSender
            )
        )
    }

    /**
     * The asset type is saved before the broadcast is built, so the receiver can read it when a
     * target is chosen. Request code 0 with the same intent makes every call return the same
     * PendingIntent.
     */
    open fun createShareActionIntent(): PendingIntent {
        val intent = Intent(context, ApplicationSelectorReceiver::class.java)
        ShareTargetStore.saveAssetType(requireContext(), getMediaType().getName())
        // From API 31 a mutability flag is required; FLAG_MUTABLE lets the system add the chosen
        // component to the broadcast.
        val broadcast = if (Build.VERSION.SDK_INT >= 31) {
            PendingIntent.getBroadcast(context, 0, intent, PendingIntent.FLAG_MUTABLE)
        } else {
            PendingIntent.getBroadcast(context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT)
        }
        return broadcast!!
    }

    /**
     * Open so subclasses can supply their own MediaActions; called once, in onCreate.
     */
    open fun createMediaActions(activity: FragmentActivity?, fragment: Fragment): MediaActions {
        return MediaActions(activity, fragment)
    }

    /**
     * A null media item gives a null intent, and startDownload then does nothing.
     */
    fun createDownloadIntent(context: Context, mediaItem: Media2?): Intent? {
        if (mediaItem == null) {
            return null
        }
        return DownloadActivity.createIntent(context, mediaItem)
    }

    /**
     * Signed in means the download runs at once; otherwise the request is stored and the sign-in
     * screen opens.
     */
    fun downloadComp() {
        if (viewModel.isLoggedIn) {
            getMediaActions().downloadComp()
            return
        }
        viewModel.isCompDownloadPending = true
        startSignIn()
    }

    /**
     * When signed in but the activity or the media details are missing, it returns without
     * starting anything and without setting a pending flag.
     */
    fun startDownload() {
        if (viewModel.isLoggedIn) {
            val activity = activity
            if (activity != null) {
                val intent = createDownloadIntent(activity, viewModel.mediaDetails)
                if (intent != null) {
                    activity.startActivityForResult(intent, 11)
                    return
                }
            }
            return
        }
        viewModel.isDownloadPending = true
        startSignIn()
    }

    // Resumes the action that was waiting for the user to sign in
    fun onLoginCompleted() {
        if (viewModel.isLoggedIn) {
            // The comp download is checked first, and at most one pending action resumes per call.
            // If both flags are set, the comp download runs and isDownloadPending stays true until
            // the next user update.
            if (viewModel.isCompDownloadPending) {
                viewModel.isCompDownloadPending = false
                downloadComp()
                return
            }
            if (viewModel.isDownloadPending) {
                viewModel.isDownloadPending = false
                startDownload()
            }
        }
    }

    private fun startSignIn() {
        startActivity(SignInUpHomeActivity.createIntent(requireContext()))
    }

    override fun getPopupMenu() = detailsHost

    override fun setPopupMenu(v: PopupMenu?) {
        detailsHost = v
    }

    /**
     * Updates for any other media id are ignored.
     */
    override fun setFolderSelected(mediaId: String, isFavorite: Boolean?) {
        if (viewModel.mediaId == mediaId) {
            viewModel.isFavorite = isFavorite
            requireActivity().invalidateMenu()
        }
    }

    override fun getCollectionViewModel(): FolderCollectionViewModel {
        return sharedViewModel
    }

    override fun onStoragePermissionDenied() {
        showMessage(getString(R.string.common_download_external_storage_permissions_denied), 1)
    }

    override fun getAssetType(): MediaTypeEnum {
        return getMediaType()
    }

    override fun getAnalyticsContext(): ScreenAnalyticsContext {
        // The shared analytics context is tagged with the name of this screen's media type.
        return ANALYTICS_CONTEXT.withAssetType(getMediaType().getName())
    }

    /**
     * Network failures show the network error view and every other failure shows the generic one;
     * both hide the content first.
     */
    override fun showError(exception: Throwable) {
        clearScreen()
        if (exception is NetworkException) {
            ViewVisibilityHelper.show(binding.networkErrorView)
            return
        }
        ViewVisibilityHelper.show(binding.errorView)
    }

    /**
     * false only hides the progress view. true does nothing while progress is already visible;
     * otherwise it hides content and errors before showing progress.
     */
    override fun showLoading(showLoading: Boolean) {
        if (!showLoading) {
            ViewVisibilityHelper.hide(binding.progressView)
            return
        }
        if (binding.progressView.visibility == View.VISIBLE) {
            return
        }
        clearScreen()
        ViewVisibilityHelper.show(binding.progressView)
    }

    fun onRetry() {
        viewModel.onTrackView()
    }

    open fun onActionButtonClicked(mediaId: String) {
    }

    open fun onShareButtonClicked(mediaId: String) {
    }

    open fun onCloseClicked() {
    }

    protected fun getKeywordAdapter() = keywordAdapter!!

    protected fun getMediaActions() = mediaActions!!

    /**
     * Both values come from the fragment arguments; requireArguments throws if none were set.
     */
    protected fun getMediaId(): String = requireArguments().getString("arg_media_id", "")

    protected fun shouldRecordActivity() = requireArguments().getBoolean(
        "arg_shouldRecordActivity", false)

    private fun onDownloadButtonLabelChanged(resId: Int) {
        if (resId != -1) {
            binding.downloadLabelView.setText(resId)
        }
    }

    /**
     * The host for screen-state changes is the activity, while getCurrentScreenState below reads
     * the parent fragment.
     */
    open fun getParentHost(): ScreenStateAware? {
        return if (activity is ScreenStateAware) activity as ScreenStateAware else null
    }

    protected fun getCurrentScreenState(): PreviewState {
        return (parentFragment as? ScreenStateAware)?.screenState ?: PreviewState.NORMAL
    }

    /**
     * Has no effect when the activity is not ScreenStateAware.
     */
    fun toScreenState(state: PreviewState, animate: Boolean = true) {
        (activity as? ScreenStateAware)?.setScreenState(state, animate)
    }

    /**
     * Hooks each subclass must provide: its view model, binding, media type, and the handling of
     * keyword, item and contributor clicks.
     */
    protected abstract fun newViewModel(): VM

    protected abstract fun onKeywordClicked(keyword: String)

    protected abstract fun onMediaItemClicked(position: Int, mediaItems: List<Media2>)

    protected abstract fun onContributorClicked()

    protected abstract fun createBinding(): MediaDetailsAdapter

    abstract override fun getMediaType(): MediaTypeEnum

    companion object {
        /**
         * Shared by every instance; getAnalyticsContext adds the media type to it.
         */
        private val ANALYTICS_CONTEXT = ScreenAnalyticsContext(
            AnalyticsScreen.ASSET_DETAILS,
            behavior = AnalyticsEvent.VIEWED_SCREEN_ON_RESUME,
        )
    }
}
