/*
 * Shows one collection's media items in a list under a collapsing app bar, whose hero image or
 * video frame comes from the collection passed in the fragment arguments. onViewCreated builds the
 * toolbar, the list and the retry views, then asks the view model to load the collection when the
 * adapter is still empty. Loaded items arrive through onDataLoaded and showItems, while
 * showLoading and showError switch between the loading, disconnected and error views. Scrolling
 * feeds an offset from 0 (expanded) to 1 (collapsed) into the scrim and toolbar color updates.
 * Subclasses supply the adapter, the layout manager and the handling of item taps, and media-added
 * events mark matching items as added to a collection.
 */
package app.core

import androidx.appcompat.app.ActionBar
import androidx.appcompat.widget.PopupMenu
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import android.content.Context
import android.animation.ArgbEvaluator
import android.content.Intent
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.signature.ObjectKey
import com.google.android.material.appbar.AppBarLayout
import com.miririx.common.analytics.ScreenAnalyticsContext
import com.miririx.common.models.Size
import com.miririx.consumer.R
import com.miririx.ui.enums.MediaTypeEnum
import com.miririx.ui.models.Collection
import com.miririx.ui.models.CoverItem
import com.miririx.ui.models.Media2

abstract class FeaturedCollectionFragment(private val mediaType: MediaTypeEnum) : BaseListFragment<Any?, CollectionListBase>(), CollectionChooser, BottomSheetHost {

    companion object {
        /**
         * Built once, on first use, and shared by every instance; getAnalyticsContext adds the
         * media type name to it on each call.
         */
        val analyticsContext: ScreenAnalyticsContext by lazy {
            ScreenAnalyticsContext(AnalyticsScreen.COLLECTIONS_DETAIL)
        }
    }

    lateinit var binding: FeaturedCollectionItemsBinding
    /**
     * Kept when the view is re-created, because setupRecycler only creates an adapter when this is
     * null, so a returning view reuses the items already loaded.
     */
    var adapter: BaseListAdapter<*>? = null
        private set
    private var popupMenu: PopupMenu? = null
    /**
     * Set only by the offset listener, and true when the app bar has scrolled its full range; it
     * stays false when setupToolbar took the branch that attaches no listener.
     */
    private var isCollapsed = false

    /**
     * The base class's viewModel, typed as CollectionListBase through the generic parameter.
     */
    private val listViewModel: CollectionListBase
        get() = this.viewModel

    override fun getMediaType(): MediaTypeEnum = mediaType

    override fun getPopupMenu(): PopupMenu? = popupMenu

    override fun setPopupMenu(popupMenu: PopupMenu?) {
        this.popupMenu = popupMenu
    }

    /**
     * The hero (cover image or hero video frame) heads the list; the subclasses show it.
     */
    open val isHeroVisible: Boolean = true

    /**
     * Whether the header collapses to the title alone, without the hero.
     */
    open val isCollapsingEnabled: Boolean = false

    /**
     * The featured lists select nothing; a subclass that selects says so.
     */
    open val isSelectionMode: Boolean = false

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = FeaturedCollectionItemsBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupToolbar()
        setupRecycler()
        setupStateViews()
        // Pull-to-refresh is turned off; within this class, loads start only here and from the
        // retry buttons.
        binding.swipeRefreshLayout.isEnabled = false
        // setupRecycler must run before this line because it assigns the adapter; an adapter that
        // already holds items from an earlier view skips the reload.
        if (this.adapter!!.itemCount == 0) {
            listViewModel.loadCollection(collectionId)
        }
    }

    fun setupToolbar() {
        binding.collapsingToolbar.setCollapsedTitleTypeface(Typeface.DEFAULT_BOLD)
        binding.collapsingToolbar.setExpandedTitleTypeface(Typeface.DEFAULT)
        binding.collapsingToolbar.title = this.collectionName

        // With a visible hero that does not collapse, the app bar takes a third of the display
        // height (a 1920 px display gives 640 px) and the offset listener drives the scrim and
        // toolbar colors. Otherwise the plain title is shown, and an offset of 1.0 hides the scrim
        // and the hero.
        if (isHeroVisible && !isCollapsingEnabled) {
            val size: Size = getDisplaySize(requireContext())
            val layoutParams = binding.appBarLayout.layoutParams
            layoutParams.height = size.height / 3
            binding.appBarLayout.addOnOffsetChangedListener(this.createOffsetListener())
            this.loadHeroImage()
        } else {
            binding.titleText.text = this.collectionName
            binding.titleText.visibility = View.VISIBLE
            this.updateScrimVisibility(1.0f)
        }
    }

    private fun setupRecycler() {
        if (this.adapter == null) {
            this.adapter = createAdapter()
        }
        binding.contentView.layoutManager = createLayoutManager()
        binding.contentView.adapter = this.adapter
    }

    private fun setupStateViews() {
        ErrorStateHelper.setRetryListener(binding.stateDisconnected, createClickListener())
        ErrorStateHelper.setRetryListener(binding.errorView, createClickListener())
    }

    private fun createClickListener(): View.OnClickListener {
        return (View.OnClickListener {
            // While offline, a retry tap does nothing and the current state view stays in place.
            if (NetworkUtils2.isConnected(context)) {
                listViewModel.loadCollection(collectionId)
            }
        })
    }

    override fun setupObservers() {
        super.setupObservers()
        LifecycleExtensions.observe(listViewModel.getEventLiveData(), viewLifecycleOwner) { damFolderEvent ->
            handleFolderEvent(damFolderEvent as DamFolderEvent)
        }
        listViewModel.getMediaEvents().observe(viewLifecycleOwner) { list ->
            if (list.isNotEmpty()) {
                val entry: MediaEntry = list.first() as MediaEntry.MediaAddedEvent
                setFolderSelected(entry.mediaId, true)
                listViewModel.removeMedia(entry.mediaId)
            }
        }
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)

        MenuIconTinter.disableMenuOverflow(menu)
        // Runs after the overflow is disabled and before tinting, so items that a subclass
        // inflates are tinted as well.
        onCreateOptionsMenuInternal(menu, inflater)
        MenuIconTinter.tintMenuWithTarget(requireActivity(), menu,
                com.miririx.ui.R.color.icon_inactive, MenuIconTinter.TintTarget.ALL)
    }

    open fun onCreateOptionsMenuInternal(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.featured_collection_items, menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == R.id.mi_share) {
            // Returns true to consume the tap; the share runs through enableAfterDelayCompat
            // together with the content view.
            MenuIconTinter.enableAfterDelayCompat(item, Runnable { shareCollection() }, binding.contentView)
            return true
        }

        return super.onOptionsItemSelected(item)
    }

    override fun getAnalyticsContext(): ScreenAnalyticsContext {
        return Companion.analyticsContext.withAssetType(mediaType.name)
    }

    override fun onDataLoaded(o: Any?) {
        // The loaded data is cast to a list of Media2 before it reaches the overridable showItems.
        this.showItems(o as List<Media2>)
    }

    override fun showError(throwable: Throwable) {
        super.showError(throwable)
        hideAllStates()
        // Removes the options menu and collapses the app bar without animation. A NetworkException
        // then shows the disconnected view, and any other throwable shows the generic error view.
        setHasOptionsMenu(false)
        binding.appBarLayout.setExpanded(false, false)
        if (throwable is NetworkException) {
            ViewVisibilityHelper.show(binding.stateDisconnected)
        } else {
            ViewVisibilityHelper.show(binding.errorView)
        }
    }

    /**
     * The same viewModel, cast to ScreenPresenter.
     */
    override fun getCollectionViewModel(): ScreenPresenter {
        return this.viewModel as ScreenPresenter
    }

    override fun showLoading(loading: Boolean) {
        super.showLoading(loading)
        // States are hidden only when loading starts. When loading ends, only the loading view is
        // hidden, and a following showItems or showError decides what appears.
        if (loading) {
            hideAllStates()
        }
        ViewVisibilityHelper.setVisible(binding.stateLoading, loading)
    }

    override fun configureActionBar(actionBar: ActionBar) {
        actionBar.setDisplayHomeAsUpEnabled(true)
    }

    abstract fun createAdapter(): BaseListAdapter<*>
    abstract fun createLayoutManager(): RecyclerView.LayoutManager

    open fun showItems(data: List<Media2>) {
        // Shows the content and expands the app bar before submitting the list, and turns back on
        // the options menu that showError removed.
        hideAllStates()
        showContent()
        mediaAdapter?.submitList(data)
        setHasOptionsMenu(true)
    }

    private fun showContent() {
        ViewVisibilityHelper.show(binding.contentView)
        // Expands without animation, undoing the collapse that showError applies.
        binding.appBarLayout.setExpanded(true, false)
    }

    open fun showHeroPlaceholder() {
        binding.ivHero.setImageDrawable(this.placeholderDrawable)
        // The placeholder is centered without scaling, on a transparent background.
        binding.ivHero.scaleType = ImageView.ScaleType.CENTER_INSIDE
        binding.ivHero.setBackgroundResource(com.miririx.ui.R.color.global_transparent)
    }

    fun createCoverCallback(): ImageTransformation {
        return object : ImageTransformation {
            override fun transformationFailed() {
                // Called when the cover image transformation fails, replacing the hero with the
                // placeholder.
                showHeroPlaceholder()
            }
        }
    }

    val isCollapsedState: Boolean
        get() = isCollapsed

    /**
     * Each access builds a new tinted photo icon.
     */
    val placeholderDrawable: Drawable
        get() = DrawableTinter.tint(AppCompatResources.getDrawable(requireContext(), com.miririx.ui.R.drawable.ic_photo_72dp),
                ContextCompat.getColorStateList(requireContext(), com.miririx.ui.R.color.icon_loading_failed))!!


    val coverItem: CoverItem?
        get() = collection?.coverItem

    /**
     * Read from the arguments under the key "collection" on every access. On API 33 and later the
     * typed getParcelable is used, and the result is null when the fragment has no arguments.
     */
    val collection: Collection?
        get() {
            val bundle = arguments
            return if (bundle != null) {
                if (Build.VERSION.SDK_INT >= 33) bundle.getParcelable("collection", Collection::class.java)
                else bundle.getParcelable<Collection>("collection")
            } else null
        }

    /**
     * Falls back to an empty string when the arguments hold no collection; the same holds for
     * collectionName below.
     */
    val collectionId: String
        get() = collection?.id ?: ""

    val collectionName: String
        get() = collection?.name ?: ""

    fun hideAllStates() {
        ViewVisibilityHelper.hide(binding.contentView)
        ViewVisibilityHelper.hide(binding.errorView)
        ViewVisibilityHelper.hide(binding.stateDisconnected)
    }

    fun createOffsetListener(): AppBarLayout.OnOffsetChangedListener {
        return AppBarLayout.OnOffsetChangedListener { layout: AppBarLayout, verticalOffset: Int ->
            val offset = Math.abs(verticalOffset.toFloat() / layout.totalScrollRange)
            isCollapsed = offset == 1.0f
            updateScrimVisibility(offset)
            updateToolbarColor(offset)
        }
    }

    open fun updateScrimVisibility(offset: Float) {
        // This local value only drives visibility here; the field of the same name is set by the
        // offset listener.
        val isCollapsed = offset == 1.0f
        ViewVisibilityHelper.setVisible(binding.vToolbarScrim, !isCollapsed)
        ViewVisibilityHelper.setVisible(binding.ivHero, !isCollapsed)
        if (isCollapsed) return
        val context = context
        // Without an attached context, only the visibility changes above are applied.
        if (context != null && context.resources != null) {
            val resources = context.resources
            // Above halfway, the scrim becomes a solid color blended with fraction 1 - offset from
            // the start color to the end color: an offset of 0.75 gives a quarter of the way from
            // start. At 0.5 or less, the gradient drawable is used instead.
            if (offset > 0.5f) {
                val endColor = resources.getColor(R.color.featured_collection_items_toolbar_scrim_end, null)
                val startColor = resources.getColor(R.color.featured_collection_items_toolbar_scrim_start, null)
                val intermediateColor = ArgbEvaluator().evaluate(1 - offset, startColor, endColor) as Int
                binding.vToolbarScrim.setBackgroundColor(intermediateColor)
            } else {
                val footerBackground = ResourcesCompat.getDrawable(resources, R.drawable.collapsing_toolbar_scrim, context.theme)
                binding.vToolbarScrim.background = footerBackground
            }
        }
    }

    open fun updateToolbarColor(offset: Float) {
        val toolbar = binding.toolbar
        val context = toolbar.context
        val endColor = context.resources.getColor(com.miririx.ui.R.color.global_white, null)
        val startColor = context.resources.getColor(com.miririx.ui.R.color.icon_inactive, null)
        // The fraction is the offset itself, so the color blends from white at 0 (expanded) to the
        // inactive icon color at 1 (collapsed), and 0.5 gives the midpoint.
        val intermediateColor = ArgbEvaluator().evaluate(offset, endColor, startColor) as Int
        ToolbarColorHelper.applyColor(toolbar, intermediateColor)
    }

    fun loadHeroImage() {
        val coverItem = coverItem
        val url = if (coverItem == null) "" else coverItem.url?:""
        val heroVideoUrl = collection?.heroVideoUrl ?: ""
        // A hero video URL takes priority over the cover image. Its frame loads as a bitmap with a
        // cache signature made of the URL plus a fixed suffix, and no failure callback is attached
        // on this path.
        if (heroVideoUrl.isNotEmpty()) {
            Glide.with(binding.root.context).asBitmap().
                    load(heroVideoUrl).signature(ObjectKey(heroVideoUrl + "_frame_0"))
                    .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                    .into(binding.ivHero)
            return
        }
        // Cover load failures go to createCoverCallback, which shows the placeholder; a missing
        // cover or cover URL shows the placeholder at once.
        if (url.isNotEmpty()) {
            val request: ImageRequest.Builder = ImageRequest.Builder(url)
            request.transformation(createCoverCallback())
            ImageLoader.load(binding.ivHero, request.build())
        } else {
            showHeroPlaceholder()
        }
    }

    abstract fun onMediaItemClick(position: Int, mediaItemIds: List<String>)

    fun onItemsSelected(position: Int, mediaItemIds: List<String>) {
        // An empty id list never reaches the subclass's onMediaItemClick.
        if (mediaItemIds.isEmpty()) return
        this.onMediaItemClick(position, mediaItemIds)
    }

    fun createItemListener(): ItemLikeListener {
        return object : ItemLikeListener {
            override fun onItemClick(position: Int) {
                // Taps are ignored while in selection mode.
                if (isSelectionMode) {
                    return
                }
                // Passes every video id from the view model along with the tapped position, so the
                // subclass receives the whole list and not a single id.
                val ids = listViewModel.getVideoIds()
                onItemsSelected(position, ids)
            }

            override fun onHeartClick(position: Int, view: View) {
                // Hands this fragment, the item id at the tapped position and the heart view to
                // the collection menu helper.
                CollectionChooser.CollectionMenuHelper.onAddToCollectionClicked(this@FeaturedCollectionFragment, listViewModel.getItemId(position), view)
            }
        }
    }

    open fun shareCollection() {
        val collection = collection
        // Nothing happens when the collection or its share URL is missing.
        if (collection != null) {
            val shareUrl = collection.shareUrl
            if (shareUrl != null) {
                val intent = Intent.createChooser(ShareIntents.createTextIntent(shareUrl),
                        this.getString(R.string.common_share_collection))
                this.startActivity(intent)
            }
        }
    }

    override fun setFolderSelected(mediaId: String, selected: Boolean?) {
        // Adapter items are keyed by the hash of their media id
        val id = mediaId.hashCode().toLong()
        val adapter = adapter
        if (adapter != null) {
            // When no item matches the hashed id, the list is left unchanged.
            val item = adapter.findItemById(id) as Media2?
            if (item != null) {
                val index = mediaAdapter?.getItemPosition(item) ?: -1
                // The item is changed in place, and its position is notified with the item as
                // payload, so the row updates without the list being submitted again.
                item.isAddedToCollection = selected
                this.adapter?.notifyItemChanged(index, item)
            }
        }
    }

    /**
     * The adapter as one of media items, which every subclass's adapter holds.
     */
    @Suppress("UNCHECKED_CAST")
    private val mediaAdapter: BaseListAdapter<Media2>?
        get() = adapter as BaseListAdapter<Media2>?

    private fun getDisplaySize(context: Context): Size {
        // Pixel size from the current display metrics, used above to set the hero height.
        val metrics = context.resources.displayMetrics
        return Size(metrics.widthPixels, metrics.heightPixels)
    }
}
